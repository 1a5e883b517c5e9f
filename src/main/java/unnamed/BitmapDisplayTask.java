/*
 * Delivers a loaded bitmap: records it on the request's target, puts it into the target's image
 * view when one exists, and caches it in the HUD's shared map keyed by the request URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

public final class BitmapDisplayTask implements Runnable {
    public final BitmapLoadCallback request;
    public final Bitmap bitmap;

    public BitmapDisplayTask(BitmapLoadCallback request, Bitmap bitmap) {
        this.request = request;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ActionEvent target = this.request.target;
        // The target keeps the bitmap even when it has no image view.
        Bitmap shown = target.bitmap = this.bitmap;
        ImageView imageView = target.imageView;
        if (imageView != null) {
            if (imageView == null) {
                new ViewHelper().getTranslateY();
                return;
            }

            imageView.setImageBitmap(shown);
        }

        HashMap<String, Bitmap> cache = ClientMain.activity.hud.bitmapCache;
        String url = this.request.url;
        Bitmap cached = this.bitmap;
        if (cache == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }

        // A later bitmap for the same URL replaces the cached one.
        cache.put(url, cached);
    }
}
