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

    /**
     * A refine result's step (ShopSlotPacket), on the task queue: the refine's animations are loaded here, off the main
     * thread, then RefineRunnable's step runs on the main thread, which its views need.
     */
    @Override
    public final void run() {
        if (panel != null) {
            panel.ensureProcessAnimA();
            panel.ensureProcessAnimB();
            ClientMain.activity.post(new RefineRunnable(panel, step));
        }
    }
}
