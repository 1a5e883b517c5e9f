/*
 * Runnable that takes a bitmap loaded for a loader's list item and stores it on that item. It
 * shows the bitmap in the item's image view when one is attached, then caches it in the activity
 * HUD's bitmap map under the loader's URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

/**
 * Shows a loaded bitmap in the item's image view and caches it.
 */
public final class BitmapUpdateTask implements Runnable {
    public final Bitmap bitmap;
    public final BitmapLoader2 loader;

    public BitmapUpdateTask(BitmapLoader2 loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ListItem item = this.loader.item;
        Bitmap image = this.bitmap;
        // The bitmap is kept on the item before the view check, so an item with no view still
        // holds it for later display.
        item.bitmap = image;
        ImageView imageView = item.imageView;
        if(imageView != null) {
            if(imageView == null) {
                (new LinearLayoutManager())._͎̜̠();
                return;
            }

            imageView.setImageBitmap(image);
        }

        // Caching happens whether or not a view was attached, so a later lookup by the same URL
        // can reuse this bitmap.
        HashMap cache = ClientMain.activity.hud.bitmapCache;
        String key = this.loader.url;
        Bitmap cached = this.bitmap;
        if(cache == null) {
            (new LinearLayoutManager())._̈͑̿();
        } else {
            cache.put(key, cached);
        }

    }
}
