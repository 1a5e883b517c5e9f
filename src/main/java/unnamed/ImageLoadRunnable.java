/*
 * Loads a bitmap by path from the client data and posts an ImageLoadTask to the activity, which
 * carries the view, placeholder, bitmap, path and callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageLoadRunnable implements Runnable {
    public final String path;
    public final ImageView view;
    public final Drawable placeholder;
    public final Runnable callback;

    public ImageLoadRunnable(String path, ImageView view, Drawable placeholder, Runnable callback) {
        this.path = path;
        this.view = view;
        this.placeholder = placeholder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            Bitmap loadedBitmap = ClientMain.data.loadBitmap(
                path, 1, false);

            ClientMain.activity.post(new ImageLoadTask(view, placeholder, loadedBitmap, path, callback));

        } catch (ImageException e) {
            return;
        }
    }
}
