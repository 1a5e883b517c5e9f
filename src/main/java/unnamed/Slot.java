package unnamed;

import android.net.Uri;

import java.util.Objects;

/**
 * Immutable image descriptor holding a uri, a size, a cache flag and a rotation, plus a mutable
 * index that is set afterwards.
 */
public final class Slot {
    public final Uri uri;
    public final int width;
    public final int height;
    public final boolean cached;
    public final int rotation;
    /** Position of the font in a list of fonts, set by setIndex. */
    public int index;

    public Slot() {
        // Defaults: an empty uri, width 0, height 400, not cached and no rotation.
        this(Uri.EMPTY, 0, 400, false, 0);
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Deprecated
    public Slot(Uri imageUri, int imageWidth, int imageHeight, boolean isCached, int rotationDegrees) {
        // A null uri throws NullPointerException before any field is set.
        Objects.requireNonNull(imageUri);
        this.uri = imageUri;
        this.width = imageWidth;
        this.height = imageHeight;
        this.cached = isCached;
        this.rotation = rotationDegrees;
    }
}
