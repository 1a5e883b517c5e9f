package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;

public final class AnimationFrame {

    public AnimationFrame(CacheFile file, Bitmap bitmap, AnimationDrawable animation) {
        this.file = file;
        this.bitmap = bitmap;
        this.animation = animation;
    }

    public CacheFile file;

    public Bitmap bitmap;

    public AnimationDrawable animation;


}
