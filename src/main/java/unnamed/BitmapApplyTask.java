/*
 * Stores a loaded bitmap for the holder attached to a builder, then shows it. Running the task
 * puts the bitmap in the HUD's bitmap cache under the holder's key and records it as the holder's
 * icon. It then sets the bitmap on the holder's image view if one exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class BitmapApplyTask implements Runnable {
   public final Bitmap bitmap;
   public final BitmapBuilder builder;

   public BitmapApplyTask(BitmapBuilder builder, Bitmap bitmap) {
      this.builder = builder;
      this.bitmap = bitmap;
   }

   @Override public final void run() {
      HashMap<String, Bitmap> bitmapCache = ClientMain.activity.hud.bitmapCache;
      // A missing holder means there is no key, so nothing is cached or shown.
      if ( builder.holder == null ) {
         new AndroidDispatcherFactory().getLoadPriority();
         return;
      }
      String key = builder.holder.key();
      Bitmap value = this.bitmap;

      if ( bitmapCache == null ) {
         new ViewHelper().setPivotX(Float.intBitsToFloat(-8));
         return;
      }

      bitmapCache.put(key, value);
      // The icon is set before the view check, so a holder with no view still keeps the bitmap.
      builder.holder.icon = this.bitmap;
      final ImageView imageView = builder.holder.iconView;

      if (imageView == null) {
         new ChatLogHelper().hide();
         return;
      }

      imageView.setImageBitmap(builder.holder.icon);
   }
}
