/*
 * Attaches the renderer to the task's cursor, sets its component id to 0, then queues that cursor
 * in the session's pending views.
 */
package unnamed;

public final class EnqueueRunnable implements Runnable {
    public final StartupTask task;
    public final FrameRenderer renderer;

    public EnqueueRunnable(StartupTask task, FrameRenderer renderer) {
        this.task = task;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        task.cursor.add(renderer);
        task.cursor.setComponentId(0);
        ClientMain.world.mapScreen.helpers.add(task.cursor);
    }
}
