package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Tints the image of an ImageView.
 */
public final class ImageTintHelper extends TintHelperBase {
    public final ImageView imageView;
    public int level;

    public ImageTintHelper(ImageView imageView) {
        super(imageView, android.R.attr.tint, android.R.attr.tintMode);
        this.imageView = imageView;
    }

    @Override
    public final Drawable drawable() {
        return imageView.getDrawable();
    }

    public final void onImageResourceChanged(int resId) {
        imageView.setImageDrawable(resId != 0 ? imageView.getContext().getDrawable(resId) : null);
        applyTint();
    }

    public final void setImageTintList(ColorStateList tint) {
        setTintList(tint);
    }

    public final void setImageTintMode(PorterDuff.Mode mode) {
        setTintMode(mode);
    }
}
