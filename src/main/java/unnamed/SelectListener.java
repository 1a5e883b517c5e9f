package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;

public final class SelectListener {

    public SelectListener(CacheFile file, Bitmap bitmap, AnimationDrawable animation) {
        this.file = file;
        this.bitmap = bitmap;
        this.animation = animation;
    }

    public CacheFile file;

    public Bitmap bitmap;

    public AnimationDrawable animation;


}
