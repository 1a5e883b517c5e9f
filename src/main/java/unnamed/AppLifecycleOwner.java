/*
 * Counts started and resumed activities and sends the first zero-to-one transitions to its
 * AppLifecycleRegistry as ON_START and ON_RESUME events; getCallback hands out that registry. Each
 * later zero-to-one resume cancels any pending delayedPauseRunnable on handler instead.
 */
package unnamed;

import android.os.Handler;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class AppLifecycleOwner implements EntryHost {
	public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

	public int startedCounter = 0;
	public int resumedCounter = 0;
	public boolean isFirstResume = true;
	public boolean isFirstStart = true;
	public final AppLifecycleRegistry registry = new AppLifecycleRegistry(this);
	public DelayedPauseRunnable delayedPauseRunnable = new DelayedPauseRunnable(this);
	public Handler handler;
	public InitializationRunnable initializationRunnable = new InitializationRunnable(this);

	@Override
	public final RequestCallback getCallback() {
		return registry;
	}

	public final void activityStarted() {
		// Because of the pre-increment, only the step from 0 to 1 qualifies, and isFirstStart then
		// limits ON_START to one dispatch per instance.
		if (++startedCounter == 1 && isFirstStart) {
			if (registry == null) {
				new StateHolder().release();
				return;
			}
			registry.handleLifecycleEvent(LifecycleEvent.ON_START);
			isFirstStart = false;
		}
	}

	public final void activityResumed() {
		if (++resumedCounter == 1) {
			if (isFirstResume) {
				if (registry == null) {
					new AndroidDispatcherFactory().hintOnError();
					return;
				}
				registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
				isFirstResume = false;
			} else {
				if (handler == null) {
					new PathGroup().getRotation();
					return;
				}
				handler.removeCallbacks(delayedPauseRunnable);
			}
		}
	}
}
