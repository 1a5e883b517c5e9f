package unnamed;

import java.util.LinkedList;

/** A first-in first-out queue of tasks; flush() runs what it holds on the calling thread. */
public class TaskQueue implements Runnable {
    public final LinkedList<Runnable> queue = new LinkedList<>();
    public int minSize;
    public int maxSize = -1;
    public boolean running = true;

    public void post(Runnable task) {
        synchronized (queue) {
            if (maxSize < 0 || queue.size() < maxSize) {
                queue.add(task);
            }
        }
    }

    public final void enqueue(Runnable task) {
        post(task);
    }

    public final void submit(Runnable task) {
        post(task);
    }

    public Runnable next() {
        synchronized (queue) {
            return queue.poll();
        }
    }

    public final void clear() {
        synchronized (queue) {
            queue.clear();
        }
    }

    public final void flush() {
        for (Runnable task; running && (task = next()) != null; ) {
            task.run();
        }
    }

    @Override
    public void run() {
        flush();
    }

    public final void resize(int minSize, int maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
