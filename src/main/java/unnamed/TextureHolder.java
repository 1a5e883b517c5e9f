package unnamed;

import android.widget.ImageView;

/** The view a loaded texture is shown in. */
public final class TextureHolder {
    public ImageView imageView;
}
