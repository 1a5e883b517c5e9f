/*
 * Base for font-request callbacks: subclasses implement onFontRetrieved, and the two post methods
 * deliver a result or a failure on the main thread by posting a runnable to a main-looper handler.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    /** Told when the font could not be had. */
    public void onFontRetrievalFailed() {
    }

    public final void postFontRetrieved(Typeface tf) {
        Handler handler = mainHandler();
        Runnable runnable = new TypefaceApplyRunnable(this, tf);
        if (handler == null) {
            new ViewHelper().setRotation(Float.intBitsToFloat(-5));
        } else {
            handler.post(runnable);
        }
    }

    public final void postFontRetrieveFailed() {
        Handler handler = mainHandler();
        Runnable runnable = new NotifyFailure(this);
        if (handler == null) {
            new ViewAlphaHelper().getAlpha();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Builds a new Handler on each call; posting always queues the runnable on the main looper, so
     * the callback runs later and never within the caller's stack.
     */
    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
