package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;

/** The loaded image of a race button of the character creation: sprite file, still image and animation. */
public final class SelectListener {
    public final CacheFile cacheFile;
    public final Bitmap bitmap;
    public final AnimationDrawable animation;

    public SelectListener(CacheFile cacheFile, Bitmap bitmap, AnimationDrawable animation) {
        this.cacheFile = cacheFile;
        this.bitmap = bitmap;
        this.animation = animation;
    }
}
