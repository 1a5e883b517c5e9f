/*
 * Dialog click handler that passes its stored item to the host's item handler; the clicked button
 * index is ignored, and a host with no handler ends the click without handling the item.
 */
package unnamed;

import android.content.DialogInterface;

public final class ItemClickListener7 implements DialogInterface.OnClickListener {
   public ItemClickListener7(DialogHost host, ItemSource item) {
      this.host = host;
      this.sourcePage = item;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      var host = this.host;
      var page = this.sourcePage;
      ItemHandler handler = host.handler;

      if (handler == null) {
         new SocketController().disconnect(false);
         return;
      }

      handler.handle(page);
   }

   public final DialogHost host;
   public final ItemSource sourcePage;
}
