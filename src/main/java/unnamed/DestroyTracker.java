package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the activities that are created and not yet destroyed.
 */
public final class DestroyTracker implements Application.ActivityLifecycleCallbacks {
    public int alive;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        alive++;
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        alive--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
