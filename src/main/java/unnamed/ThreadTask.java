package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The sprite loader's worker threads (a fixed pool of the given size) that run its load tasks. */
public final class ThreadTask {
    public final SpriteBitmapLoader loader;
    public final ExecutorService pool;

    public ThreadTask(SpriteBitmapLoader loader, int threads) {
        this.loader = loader;
        this.pool = Executors.newFixedThreadPool(threads, r -> {
            Thread t = new Thread(r, "sprite-loader");
            t.setDaemon(true);
            return t;
        });
    }

    public void run(Runnable task) {
        pool.execute(task);
    }
}
