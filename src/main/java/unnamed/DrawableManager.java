package unnamed;

import android.graphics.PorterDuff;

/**
 * Loads the app's drawables with their tint; tints blend in defaultTintMode unless told otherwise.
 */
public final class DrawableManager {
    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;
}
