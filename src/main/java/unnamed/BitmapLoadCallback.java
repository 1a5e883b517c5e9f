package unnamed;

import android.graphics.Bitmap;

/** Loads an item row's icon in the background for BitmapDisplayTask. */
public final class BitmapLoadCallback implements Runnable {
    public final ActionEvent target;
    public final String url;

    public BitmapLoadCallback(ActionEvent target, String url) {
        this.target = target;
        this.url = url;
    }

    @Override
    public void run() {
        Bitmap bitmap = ClientMain.spriteLoader.loadBitmap(url, 0, false);
        if (bitmap == null) {
            return;
        }
        ClientMain.activity.post(new BitmapDisplayTask(this, bitmap));
    }
}
