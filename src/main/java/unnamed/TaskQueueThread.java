/*
 * Runs posted Runnables in order on one daemon thread, which the constructor starts. The post
 * method appends to a shared LinkedList and then notifies the thread's monitor. The loop polls
 * that list and runs each task. When the list is empty, it waits on the monitor.
 */
package unnamed;

import java.util.LinkedList;

public class TaskQueueThread extends TaskQueue implements TaskCallback {
    public LinkedList<Runnable> queue;
    public Thread thread;

    public TaskQueueThread(String name) {
        LinkedList<Runnable> linkedList = new LinkedList<>();
        this.queue = linkedList;
        Thread thread = new Thread(new QueueLoop(this), name);
        // As a daemon, this thread does not keep the JVM running.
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
                    // The one-second limit means a notify that arrives between an empty poll and
                    // this wait delays the task by at most a second.
                    this.thread.wait(1000);
                }
            }
        }
    }

    public final synchronized Runnable next() {
        synchronized (this.queue) {
            return this.queue.poll();
        }
    }

    @Override // unnamed.TaskCallback
    public final synchronized void post(Runnable runnable) {
        synchronized (this.queue) {
            this.queue.add(runnable);
        }
        synchronized (this.thread) {
            this.thread.notify();
        }
    }
}
