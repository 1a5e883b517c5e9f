package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/**
 * Loads drawables tinted by the tint hooks, and keeps the colour filters it makes (by colour
 * and mode) for reuse.
 */
public final class ResourceDelegate {
    public static final LruCache<Integer, PorterDuffColorFilter> filters = new LruCache<>(6);

    public final DrawableTintHooks hooks;

    public ResourceDelegate(DrawableTintHooks hooks) {
        this.hooks = hooks;
    }

    public static PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        int key = (31 + color) * 31 + mode.hashCode();
        PorterDuffColorFilter filter = filters.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            filters.put(key, filter);
        }
        return filter;
    }

    public final Drawable getDrawable(Context context, int resId) {
        Drawable drawable = context.getDrawable(resId);
        if (drawable != null && hooks != null) {
            android.content.res.ColorStateList tint = hooks.getTintList(context, resId);
            if (tint != null) {
                drawable = drawable.mutate();
                drawable.setTintList(tint);
            }
        }
        return drawable;
    }
}
