/*
 * Loads a cached file through the shared sprite loader, scales the bitmap to the request target's
 * size and shows it in the target's image view when it runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

public final class BitmapScaleTask2 implements Runnable {
    public final ImageRequest request;
    public final CacheFile file;

    public BitmapScaleTask2(ImageRequest request, CacheFile file) {
        this.request = request;
        this.file = file;
    }

    @Override
    public final void run() {
        ImageView targetView = this.request.target.imageView;
        SpriteBitmapLoader loader = ClientMain.spriteLoader;
        if (loader == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        Bitmap bitmap = loader.load(this.file);
        Point size = this.request.target.size;
        // The last argument false turns off filtering and the aspect ratio is not kept, so a
        // 100x50 bitmap sent to a 40x40 target is squashed to 40x40.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size.x, size.y, false);
        if (targetView == null) {
            new FilterHelper().applyFilter(true);
        } else {
            targetView.setImageBitmap(scaled);
        }
    }
}
