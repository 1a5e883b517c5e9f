package unnamed;

/** Hands a sprite renderer loaded off the UI thread (StartupTask) to its view helper. */
public final class StartupRunnable implements Runnable {
    public final StartupTask task;
    public final FrameRenderer renderer;

    public StartupRunnable(StartupTask task, FrameRenderer renderer) {
        this.task = task;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        task.cursor = task.helper;
        new EnqueueRunnable(task, renderer).run();
    }
}
