/*
 * Loads the bitmap for a path off the caller's thread, then posts an ImageBitmapUpdater carrying
 * this runnable and the bitmap to the activity. If loading throws ImageException, the failure is
 * swallowed and no update is posted.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoadRunnable implements Runnable {
   public final TextureHolder holder;
   public final String path;

   public BitmapLoadRunnable(TextureHolder holder, String path) {
      this.holder = holder;
      this.path = path;
   }

   @Override
   public final void run() {
      try {
         Bitmap bitmap = ClientMain.spriteLoader.loadBitmap(this.path, 1, false);
         ClientMain.activity.post(new ImageBitmapUpdater(this, bitmap));
      } catch (ImageException ignored) {
         ;
      }
   }
}
