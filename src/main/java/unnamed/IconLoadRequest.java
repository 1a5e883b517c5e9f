package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** An icon to load into a view, unless the view has shown something else meanwhile. */
public final class IconLoadRequest {
    public final String path;
    public final ImageView view;
    public final Drawable shown;
    public final Runnable callback;

    public IconLoadRequest(String path, ImageView view, Drawable shown, Runnable callback) {
        this.path = path;
        this.view = view;
        this.shown = shown;
        this.callback = callback;
    }

    public final void deliver(Bitmap bitmap) {
        if (bitmap == null || shown != null && view.getDrawable() != shown) {
            return;
        }
        view.setImageBitmap(bitmap);
        ClientMain.activity.hud.bitmapCache.put(path, bitmap);
        if (callback != null) {
            callback.run();
        }
    }
}
