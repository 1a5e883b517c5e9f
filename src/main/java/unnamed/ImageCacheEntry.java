package unnamed;

import android.graphics.Bitmap;

/**
 * This class holds information relevant to a cached image.
 */
public final class ImageCacheEntry {
    public String key;
    public Bitmap bitmap;
    public CharacterInfo info;
}
