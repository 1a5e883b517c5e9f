/*
 * Dialog listener that, on any button, sends a packet built from the stored which value over the
 * shared client connection.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
   public DialogClickListener4(int which) {
      this.which = which;
   }

   @Override
   public final void onClick(DialogInterface dialog, int button) {
      ConnectionThread connection = ClientMain.connection;
      // The pressed button index is not used.
      OutgoingPacket packet = new OutgoingPacket(this.which, false, 29);
      if(connection == null) {
         int[] states = new int[6];
         new StatefulDrawable().onStateChange(states);
         return;
      }
      connection.send(packet);
   }

   public final int which;
}
