package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks2 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override
    public void onActivityDestroyed(Activity activity) { }
    @Override
    public void onActivityPaused(Activity activity) { }
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) { LifecycleFragment.dispatchEvent(activity, LifecycleEvent.ON_CREATE); }
    @Override
    public void onActivityPostResumed(Activity activity) { LifecycleFragment.dispatchEvent(activity, LifecycleEvent.ON_RESUME); }
    @Override
    public void onActivityPostStarted(Activity activity) { LifecycleFragment.dispatchEvent(activity, LifecycleEvent.ON_START); }
    @Override
    public void onActivityPreDestroyed(Activity activity) { LifecycleFragment.dispatchEvent(activity, LifecycleEvent.ON_DESTROY); }
    @Override
    public void onActivityPrePaused(Activity activity) { LifecycleFragment.dispatchEvent(activity, LifecycleEvent.ON_PAUSE); }
    @Override
    public void onActivityPreStopped(Activity activity) { LifecycleFragment.dispatchEvent(activity, LifecycleEvent.ON_STOP); }
    @Override
    public void onActivityResumed(Activity activity) { }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) { }
    @Override
    public void onActivityStarted(Activity activity) { }
    @Override
    public void onActivityStopped(Activity activity) { }
    public static void registerIn(Activity activity) { activity.registerActivityLifecycleCallbacks(new ActivityCallbacks2()); }
}
