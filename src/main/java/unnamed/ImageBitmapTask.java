package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows a bitmap on an image view (on the UI thread); a non-zero mode also makes the view visible. */
public final class ImageBitmapTask implements Runnable {
    public final ImageView view;
    public final Bitmap bitmap;
    public final int mode;

    public ImageBitmapTask(ImageView view, Bitmap bitmap, int mode) {
        this.view = view;
        this.bitmap = bitmap;
        this.mode = mode;
    }

    @Override
    public void run() {
        view.setImageBitmap(bitmap);
        if (mode != 0) view.setVisibility(android.view.View.VISIBLE);
    }
}
