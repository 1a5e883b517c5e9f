/*
 * Loads FeatureFlags when it reports itself enabled, inside a named trace section that the finally
 * block closes even if loading throws.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (FeatureFlags.isEnabled()) {
                FeatureFlags.getInstance().load();
            }
        } finally {
            Trace.endSection();
        }
    }
}
