package unnamed;

import android.graphics.Typeface;

/**
 * The result of a font request: the typeface (mode 0) or why there is none (another mode).
 */
public final class TypefaceStyle {
    public final Typeface typeface;
    public final int mode;

    public TypefaceStyle(int mode) {
        this.typeface = null;
        this.mode = mode;
    }

    public TypefaceStyle(Typeface typeface) {
        this.typeface = typeface;
        this.mode = 0;
    }
}
