/*
 * Builds a lazily started background executor and a handler bound to the main looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    public static ThreadPoolExecutor createExecutor(String name) {
        NamedThreadFactory factory = new NamedThreadFactory(name);
        // With a core size of 0, a maximum of 1 and an unbounded deque, at most one thread runs
        // tasks in submission order. Extra tasks queue up instead of adding threads, and the
        // thread exits after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), factory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Handler mainHandler() {
        // From API 28 the handler is asynchronous, so its messages are not held back by
        // synchronization barriers.
        return Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
    }
}
