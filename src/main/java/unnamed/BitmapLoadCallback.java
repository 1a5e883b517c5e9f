package unnamed;

import android.graphics.Bitmap;

/** Loads an inventory row's icon in the background, then shows it and keeps it in the HUD's cache. */
public final class BitmapLoadCallback implements Runnable {
    public final ActionEvent event;
    public final String key;

    public BitmapLoadCallback(ActionEvent event, String key) {
        this.event = event;
        this.key = key;
    }

    @Override
    public void run() {
        Bitmap bitmap = ClientMain.spriteLoader.loadBitmap(key, 0, false);
        if (bitmap == null) {
            return;
        }
        ClientMain.activity.post(() -> {
            ClientMain.activity.hud.bitmapCache.put(key, bitmap);
            event.bitmap = bitmap;
            if (event.imageView != null) {
                event.imageView.setImageBitmap(bitmap);
            }
        });
    }
}
