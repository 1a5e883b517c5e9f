/*
 * Runs ComponentActivity's static method on the held activity and ignores an IllegalStateException
 * only when its message equals the state-loss text. Any other IllegalStateException, including one
 * with a null message, is rethrown, and other exception types pass through.
 */
package unnamed;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;

public final class StateSafeRunnable implements Runnable {
    public final ComponentActivity activity;

    public StateSafeRunnable(ComponentActivity componentActivity) {
        activity = componentActivity;
    }

    @Override
    public final void run() {
        try {
            ComponentActivity._̘̌̕(activity);
        } catch (IllegalStateException e) {
            if (e == null) {
                Object object = new Object();
                new ObjectHolder<>().set(object);
                return;
            }
            // only the state-loss error is ignored
            if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                throw e;
            }
        }
    }
}
