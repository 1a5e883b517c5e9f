package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows the activities' lifecycle: which activity is current and whether it is resumed. */
public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public Activity current;
    public boolean resumed;
    public Bundle savedState;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
        resumed = true;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        resumed = true;
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        resumed = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumed = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        savedState = outState;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
