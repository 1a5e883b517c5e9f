package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Keeps the state an activity saved when it was paused. */
public final class ActivityStateListener {
    public Activity paused;
    public Bundle state;

    public final void onActivityPaused(Activity activity) {
        paused = activity;
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        paused = activity;
        state = outState;
    }
}
