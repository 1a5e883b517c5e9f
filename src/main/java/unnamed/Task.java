package unnamed;

public class Task implements Runnable {
    public final RefiningPanel panel;
    public final int step;

    public Task() {
        this(null, 0);
    }

    public Task(RefiningPanel panel, int step) {
        this.panel = panel;
        this.step = step;
    }

    public final void execute() {
        run();
    }

    @Override
    public final void run() {
        if (panel != null) {
            panel.onHidden();
        }
    }
}
