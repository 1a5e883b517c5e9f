/*
 * Loads a sprite cache file, renders one bitmap from it at scale 1, enlarges that bitmap by an
 * integer zoom and posts the result through the client activity for the target ImageView. The
 * constructor captures every input in a final field, so run needs no other arguments. The sprite
 * loader and the activity are read from ClientMain each time the task runs. Nothing is posted when
 * the loader or the bitmap is missing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.keplerproject.luajava.CPtr;

public final class ScaleBitmapTask implements Runnable {
    public final short cacheFileId;
    public final int cacheType;
    public final int offsetX;
    public final int offsetY;
    public final ImageView target;
    public final int ver;
    public final int zoom;

    public ScaleBitmapTask(short cacheFileId, int cacheType, int offsetX, int offsetY, int ver, int zoom, ImageView target) {
        this.cacheFileId = cacheFileId;
        this.cacheType = cacheType;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.ver = ver;
        this.zoom = zoom;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        short fileId = this.cacheFileId;
        int type = this.cacheType;
        int x = this.offsetX;
        int y = this.offsetY;
        int version = this.ver;
        int zoomLevel = this.zoom;
        ImageView targetView = this.target;
        // The shared loader is read again before createBitmap rather than reused from this check.
        SpriteBitmapLoader loader = ClientMain.spriteLoader;
        if (loader == null) {
            new MutableDrawable().refresh();
            return;
        }
        CacheFile cacheFile = loader.loadCacheFile(fileId, type, 0, true);
        SpriteBitmapLoader bitmapLoader = ClientMain.spriteLoader;
        if (bitmapLoader == null) {
            new VectorGroupNode().getPivotY();
            return;
        }
        // The last argument 1 leaves the enlargement to createScaledBitmap below instead of the
        // loader.
        Bitmap baseBitmap = bitmapLoader.createBitmap(cacheFile, fileId, x, y, type, version, 1);
        if (baseBitmap == null) {
            new InputFilterHelper().setEnabled(true);
            return;
        }
        // For example, a 32x48 bitmap with zoom 3 becomes 96x144. A zoom of 0 gives a width of 0,
        // which createScaledBitmap rejects by throwing.
        int newWidth = baseBitmap.getWidth() * zoomLevel;
        if (baseBitmap == null) {
            new CPtr().getPeer();
            return;
        }
        int newHeight = baseBitmap.getHeight() * zoomLevel;
        // Filtering is off, so the enlargement uses nearest-neighbour sampling and keeps pixel
        // edges sharp.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(baseBitmap, newWidth, newHeight, false);
        ClientActivity activity = ClientMain.activity;
        ImageBitmapTask postCallback = new ImageBitmapTask(targetView, scaledBitmap, 0);
        if (activity == null) {
            new TaskQueue().clear();
            return;
        }
        activity.postCallback(postCallback);
    }

}
