package unnamed;

/** The background loader: a thread that runs the queued tasks one after another (ClientMain.taskQueue). */
public class TaskQueueThread extends TaskQueue implements TaskCallback {
    public Thread thread;

    public TaskQueueThread(String name) {
        Thread thread = new Thread(new QueueLoop(this), name);
        thread.setDaemon(true);
        this.thread = thread;
        thread.start();
    }

    public void loop() throws InterruptedException {
        while (true) {
            Runnable next = next();
            if (next != null) {
                next.run();
            } else {
                synchronized (this.thread) {
                    this.thread.wait(1000);
                }
            }
        }
    }

    @Override // unnamed.TaskCallback
    public final void post(Runnable runnable) {
        super.post(runnable);
        synchronized (this.thread) {
            this.thread.notify();
        }
    }
}
