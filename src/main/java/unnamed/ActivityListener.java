package unnamed;

import android.app.Activity;

/** Hears when an activity stops and when it is destroyed; keeps the last one that stopped. */
public final class ActivityListener {
    public Activity stopped;

    public final void onActivityStopped(Activity activity) {
        stopped = activity;
    }

    public final void onActivityDestroyed(Activity activity) {
        if (stopped == activity) {
            stopped = null;
        }
    }
}
