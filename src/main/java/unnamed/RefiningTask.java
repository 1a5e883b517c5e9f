package unnamed;

/**
 * The refine window's steps, as RefineRunnable runs them (0 load, 1 hide the notice, 2 show the
 * item and its ores, 3 the refine played, ...); 4 and 5 build the ready animation with (4) or without (5) blessings.
 */
public final class RefiningTask implements Runnable {
    public final RefiningPanel panel;
    public final int mode;

    public RefiningTask(RefiningPanel panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 4 || mode == 5) {
            new FrameAnimationTask(panel, mode == 4).run();
        } else {
            new RefineRunnable(panel, mode).run();
        }
    }
}
