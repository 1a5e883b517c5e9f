package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Gives the tint of the app's built-in drawables by drawable id.
 */
public interface DrawableTintHooks {
    ColorStateList getTintList(Context context, int drawableId);
}
