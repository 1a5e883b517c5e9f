package unnamed;

import java.util.ArrayDeque;

/** The navigator: it shows one child panel at a time and goes back through the ones opened before. */
public final class NavigatorPanel extends Panel {
    public Panel childPanel;
    public final ArrayDeque<Panel> history = new ArrayDeque<>();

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
