/*
 * Builds an ARGB bitmap for the member's sprite and hands it to the activity for display. run
 * loads the cache file named by the sprite loader from the member's x, y and size. It takes a
 * palette from game data when paletteSize is positive, and otherwise, or when that lookup gives no
 * colors, uses the cache file's own palette. It then picks a sprite chunk from the first frame of
 * the first action and maps each pixel byte through the palette. The finished bitmap is posted to
 * the activity inside a BitmapApplyTask along with this runnable.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.security.MessageDigest;

public final class BitmapBuilder implements Runnable {
   /**
    * Source of the x, y, size and paletteSize values read in run.
    */
   public final GuildMember crestLoader;
   /**
    * Not read in run; it stays reachable through the runnable that is given to BitmapApplyTask.
    */
   public final MapEntryHolder holder;

   public BitmapBuilder(MapEntryHolder holder, GuildMember member) {
      this.holder = holder;
      this.crestLoader = member;
   }

   @Override
   public final void run() {
      SpriteBitmapLoader loader = ClientMain.spriteLoader;
      GuildMember member = this.crestLoader;
      short x = member.x;
      short y = member.y;
      int size = member.size;
      if (loader == null) {
         (new LinearLayoutManager())._͈̤̝(true);
         return;
      }
      String fileName = loader.getString(x, y, size);
      int pixelIndex = 0;
      CacheFile cacheFile = new CacheFile(fileName, false, true);
      GuildMember crest = this.crestLoader;
      short paletteSize = crest.paletteSize;

      int[] palette;
      // A positive paletteSize asks GameData for colors keyed by the member's x, y, paletteSize
      // and size; zero or negative skips that lookup.
      if (paletteSize > 0) {
         GameData game = ClientMain.data;
         short crestX = crest.x;
         short crestY = crest.y;
         int crestSize = crest.size;
         if (game == null) {
            (new ByteHelper()).finalize();
            return;
         }
         palette = game.load(crestX, false, crestY, paletteSize, crestSize, 0, false, false).colors;
      } else {
         palette = null;
      }

      // Taken both when no lookup was made and when the lookup returned null colors, so the cache
      // file palette is the common fallback.
      if (palette == null) {
         palette = cacheFile.palette;
      }

      // Find the first layer entry that refers to a sprite chunk
      int entry = 0;
      int spriteIndex = -1;
      while(true) {
         ActAction[] sprites = cacheFile.act.actions;
         // Only the first frame of the first action is searched.
         if (entry >= sprites[0].frames[0].layers.length) {
            break;
         }

         spriteIndex = sprites[0].frames[0].layers[entry].spriteIndex;
         if (spriteIndex >= 0) {
            break;
         }

         ++entry;
      }

      // With an empty layer list spriteIndex keeps its starting value of -1, and nothing is built
      // or posted.
      if (spriteIndex == -1) {
         return;
      }

      byte[] pixels = cacheFile.chunks[spriteIndex].pixels;
      int[] colors = new int[pixels.length];

      // Each byte is masked with 255 so that indices 128 to 255 do not go negative; for example
      // byte -1 reads palette[255]. The palette must cover the highest index that appears.
      for(; pixelIndex < pixels.length; ++pixelIndex) {
         byte value = pixels[pixelIndex];
         MessageDigest digest = CryptoUtil.digest;
         colors[pixelIndex] = palette[value & 255];
      }

      CacheChunk[] chunks = cacheFile.chunks;
      // ARGB_8888 stores one packed int per pixel, which matches the palette colors; setPixels
      // below reads width times height entries from colors.
      Bitmap bitmap = Bitmap.createBitmap(chunks[spriteIndex].width, chunks[spriteIndex].height, Bitmap.Config.ARGB_8888);
      CacheChunk[] sizedChunks = cacheFile.chunks;
      // The stride equals the width because colors holds rows back to back with no padding.
      int stride = sizedChunks[spriteIndex].width;
      int width = sizedChunks[spriteIndex].width;
      int height = sizedChunks[spriteIndex].height;
      if (bitmap == null) {
         (new ViewHelper()).getPivotX();
         return;
      }
      bitmap.setPixels(colors, 0, stride, 0, 0, width, height);
      GameActivity activity = ClientMain.activity;
      BitmapApplyTask task = new BitmapApplyTask(this, bitmap);
      if (activity == null) {
         (new FrameRenderer()).render(1);
         return;
      }
      // The bitmap is not applied here: BitmapApplyTask receives it together with this runnable
      // and is run through the activity's post.
      activity.post(task);
   }
}
