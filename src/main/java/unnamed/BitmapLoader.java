package unnamed;

import android.graphics.Bitmap;

/** Loads a shop row's icon in the background, then has a BitmapSetter show it and cache it. */
public final class BitmapLoader implements Runnable {
    public final ShopItemHolder holder;
    public final GameActivity activity;
    public final String key;

    public BitmapLoader(ShopItemHolder holder, GameActivity activity, String key) {
        this.holder = holder;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void run() {
        Bitmap bitmap = ClientMain.spriteLoader.loadBitmap(key, 0, false);
        if (bitmap == null) {
            return;
        }
        activity.post(new BitmapSetter(this, bitmap));
    }
}
