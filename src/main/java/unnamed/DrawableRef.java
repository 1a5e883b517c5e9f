package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A drawable named in a data-folder layout: an app resource id, or a drawable made already. */
public final class DrawableRef {
    public int resId;
    public Drawable drawable;

    public final Drawable getDrawable(Context context) {
        if (drawable == null && resId > 0) {
            drawable = context.getDrawable(resId);
        }
        return drawable;
    }
}
