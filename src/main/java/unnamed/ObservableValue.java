package unnamed;

import android.os.Looper;

/**
 * Runs tasks on the app's threads; isSet tells whether the calling thread is the main one.
 */
public final class ObservableValue {
    public final boolean isSet() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
