/*
 * Packet handler, id 2936, that reads count item entries from the buffer and, unless skipUpdate is
 * set, passes them to the HUD's barter shop, which it creates first if needed.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class EntryChunkReader extends PacketHandler {
   @Override
   public final short getId() {
      return 2936;
   }

   @Override
   public final void handle(ByteBuffer buffer, int count, boolean skipUpdate, int flags) {
      // A negative count, or one larger than the remaining bytes, is rejected before the array is
      // allocated, so the array can never be larger than the remaining buffer.
      if (count < 0 || count > buffer.remaining()) {
         throw new BufferUnderflowException();
      }

      ItemEntry[] entries = new ItemEntry[count];

      for(int i = 0; i < count; ++i) {
         // Entries are read in order, and each one consumes bytes from the buffer's current
         // position.
         entries[i] = new ItemEntry(buffer, 2);
      }

      if (!skipUpdate) {
         if (ClientMain.activity.hud.barterShop == null) {
            ClientMain.activity.hud.barterShop = new BarterShop();
         }

         BarterShop shop = ClientMain.activity.hud.barterShop;
         if (shop != null) {
            shop.update(entries, false);
         } else {
            (new AndroidDispatcherFactory()).getLoadPriority();
         }
      }
   }
}
