package unnamed;

import android.graphics.Typeface;

/**
 * Hands a retrieved font to its callback.
 */
public final class TypefaceApplyRunnable implements Runnable {
    public final FontCallback callback;
    public final Typeface typeface;

    public TypefaceApplyRunnable(FontCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        callback.onFontRetrieved(typeface);
    }
}
