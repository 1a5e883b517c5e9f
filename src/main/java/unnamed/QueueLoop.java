package unnamed;

/** Body of the loader thread: runs the queue's loop until the thread is interrupted. */
public final class QueueLoop implements Runnable {
    public final TaskQueueThread queue;

    public QueueLoop(TaskQueueThread queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        try {
            queue.loop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
