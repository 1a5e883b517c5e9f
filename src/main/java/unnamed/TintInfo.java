package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * A tint asked for a drawable: its colours and blending mode.
 */
public final class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;

    /** Puts this tint on the drawable, in the given view state. */
    public final void applyTo(Drawable drawable, int[] state) {
        if (hasTintList) {
            drawable.setTintList(tintList);
        }
        if (hasTintMode) {
            drawable.setTintMode(tintMode);
        }
        if (drawable.isStateful()) {
            drawable.setState(state);
        }
    }
}
