/*
 * Runnable that applies a captured bitmap to the image view in the loader's holder, reading that
 * view when run rather than when constructed; if the view is null, the bitmap is not applied.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageBitmapUpdater implements Runnable {
    public final BitmapLoadRunnable loader;
    public final Bitmap bitmap;

    public ImageBitmapUpdater(BitmapLoadRunnable loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ImageView view = loader.holder.imageView;
        if (view == null) {
            new Container().logMissingView();
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
