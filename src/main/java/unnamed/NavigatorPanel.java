package unnamed;

/** The navigator: it shows one child panel at a time and goes back through the ones opened before. */
public final class NavigatorPanel extends Panel {
    public Panel childPanel;
    public final java.util.ArrayDeque<Panel> history = new java.util.ArrayDeque<>();

    public final void goBack() {
        if (history.isEmpty()) {
            close();
            return;
        }
        if (childPanel != null) {
            childPanel.close();
        }
        childPanel = history.pop();
        childPanel.show();
    }
}
