package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class LifecycleLogger {
    public Activity current;
    public String lastEvent;

    public final void track(String event, Activity activity) {
        current = activity;
        lastEvent = event;
        Log.d(getClass().getSimpleName(), event + " " + activity);
    }
    public void onActivityCreated(Activity activity, Bundle bundle) { track("onActivityCreated", activity); }
    public void onActivityDestroyed(Activity activity) { track("onActivityDestroyed", activity); }
    public void onActivityPaused(Activity activity) { track("onActivityPaused", activity); }
    public void onActivityPostCreated(Activity activity, Bundle bundle) { track("onActivityPostCreated", activity); }
    public void onActivityPostResumed(Activity activity) { track("onActivityPostResumed", activity); }
    public void onActivityPostStarted(Activity activity) { track("onActivityPostStarted", activity); }
    public void onActivityPreDestroyed(Activity activity) { track("onActivityPreDestroyed", activity); }
    public void onActivityPrePaused(Activity activity) { track("onActivityPrePaused", activity); }
    public void onActivityPreStopped(Activity activity) { track("onActivityPreStopped", activity); }
    public void onActivityResumed(Activity activity) { track("onActivityResumed", activity); }
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { track("onActivitySaveInstanceState", activity); }
    public void onActivityStarted(Activity activity) { track("onActivityStarted", activity); }
    public void onActivityStopped(Activity activity) { track("onActivityStopped", activity); }
}
