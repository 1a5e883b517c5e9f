/*
 * Runnable that hands a loaded bitmap to the loader's holder, shows it in the holder's image view
 * when one is attached, and then stores it in the HUD bitmap cache under the loader's key. Both
 * the holder update and the cache write read the same loader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

public final class BitmapSetter implements Runnable {
    public final BitmapLoader loader;
    public final Bitmap bitmap;

    public BitmapSetter(BitmapLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        BitmapLoader task = this.loader;
        ShopItemHolder holder = task.holder;
        // The icon is stored before the view check, so the holder keeps the bitmap even when no
        // view is attached yet.
        holder.icon = this.bitmap;
        ImageView view = holder.iconView;
        if (view != null) {
            if (view == null) {
                new PaintStyle().setFillAlpha(Float.intBitsToFloat(0xfffffffb));
            } else {
                ImageView imageView = view;
                imageView.setImageBitmap(this.bitmap);
            }
        }
        BitmapLoader p = this.loader;
        HashMap<String, Bitmap> map = p.activity.hud.bitmapCache;
        String key = p.key;
        Bitmap bitmap = this.bitmap;
        if (map == null) {
            new CacheCleaner().clean();
        } else {
            // HashMap.put replaces any earlier bitmap cached under the same key.
            map.put(key, bitmap);
        }
    }
}
