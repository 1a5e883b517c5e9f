package unnamed;

/** Shows a unit view's label as its caption (posted to the task queue). */
public final class LabelTask implements Runnable {
    public final UnitView view;
    public final String label;

    public LabelTask(UnitView view, String label) {
        this.view = view;
        this.label = label;
    }

    @Override
    public void run() {
        view.label = label;
        view.attachCaption();
    }
}
