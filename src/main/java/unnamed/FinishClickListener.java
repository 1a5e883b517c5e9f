/*
 * On click, finishes the target and then sends a TradeCommand built with 1 over the client
 * connection.
 */
package unnamed;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
   public final ActionTarget target;

   public FinishClickListener(ActionTarget target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      FinishableTarget current = this.target;
      if (current == null) {
         (new ByteUtils()).clear();
      } else {
         // Finishing happens first, so local state is closed even when there is no connection and
         // no packet goes out.
         current.finish();
         ConnectionThread connection = ClientMain.connection;
         Packet packet = new TradeCommand(1);
         if (connection == null) {
            float alpha = Float.intBitsToFloat(0xfffffffc);
            (new PaintStyle()).setFillAlpha(alpha);
         } else {
            connection.send(packet);
         }
      }
   }
}
