package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

public final class BitmapSetter implements Runnable {
    public final ImageLoadTask loader;
    public final Bitmap bitmap;

    public BitmapSetter(ImageLoadTask loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ImageLoadTask task = this.loader;
        ShopItemHolder holder = task.holder;
        holder.bitmap = this.bitmap;
        ImageView view = holder.view;
        if (view != null) {
            if (view == null) {
                new PaintStyle().setFillAlpha(Float.intBitsToFloat(0xfffffffb));
            } else {
                ImageView imageView = view;
                imageView.setImageBitmap(this.bitmap);
            }
        }
        ImageLoadTask p = this.loader;
        HashMap<String, Bitmap> map = p.owner.ui.bitmapCache;
        String key = p.key;
        Bitmap bitmap = this.bitmap;
        if (map == null) {
            new CacheCleaner().clean();
        } else {
            map.put(key, bitmap);
        }
    }
}
