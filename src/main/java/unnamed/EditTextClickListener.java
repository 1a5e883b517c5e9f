/*
 * Dialog button handler that sends the text typed into an EditText to the server, tagged with the
 * id given at construction. A missing view, missing text or missing shared connection each ends
 * the click early with nothing sent.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

public final class EditTextClickListener implements DialogInterface.OnClickListener {
   public EditTextClickListener(int id, EditText view) {
      this.id = id;
      this.text = view;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      int id = this.id;
      EditText edittext = this.text;

      ConnectionThread connection = ClientMain.connection;

      if (edittext == null) {
         new SocketController().report(false);
         return;
      }

      Editable editable = edittext.getText();

      if (editable == null) {
         new ActivityHelper().onActivityStopped(new Activity());
         return;
      }

      String string = editable.toString();
      // The packet pairs the stored id with the text as it stands at click time.
      OutgoingPacket packet = new OutgoingPacket(id, string);

      if (connection == null) {
         new PlaceholderView().getLocalMatrix();
         return;
      }

      connection.send(packet);
   }

   public final int id;
   public final EditText text;
}
