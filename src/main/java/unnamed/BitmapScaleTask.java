/*
 * Decodes a cache file through the shared sprite loader, scales the bitmap to the request target's
 * size and shows it in the target's image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.ImageView;

public final class BitmapScaleTask implements Runnable {
    public final ImageRequest owner;
    public final CacheFile file;

    public BitmapScaleTask(ImageRequest owner, CacheFile file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        ImageView reference = owner.target.imageView;
        SpriteBitmapLoader loader = ClientMain.spriteLoader;
        CacheFile source = file;
        if (loader == null) {
            new LoaderFallback().handleMissingLoader(3);
            return;
        }
        Bitmap original = loader.load(source);
        Point size = owner.target.size;
        // Passing false turns off bilinear filtering; the bitmap is decoded and scaled before the
        // view is checked, so that work is done even when there is no view to show it.
        Bitmap scaled = Bitmap.createScaledBitmap(original, size.x, size.y, false);
        if (reference == null) {
            Bundle bundle = new Bundle();
            new InstanceStateOwner().onSaveInstanceState(bundle);
            return;
        }
        reference.setImageBitmap(scaled);
    }
}
