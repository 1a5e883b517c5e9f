/*
 * Thread factory that gives each thread it creates the same fixed name and maximum priority.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        var res = new Thread(runnable, name);

        if (res == null) {

            Activity a = new Activity();
            new ActivityCallbacks().onActivityStopped(a);
            return new Thread();

        }

        // 10 equals Thread.MAX_PRIORITY.
        res.setPriority(10);

        return res;
    }
}
