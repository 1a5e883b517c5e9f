/*
 * Handles the reply to a request to mark a character for deletion. It reads three ints from the
 * buffer and translates the second through the code table from ArrayFactory.values(6). For code 2
 * it selects the slot given by the third int in the HUD's character-select pager; any other code
 * shows a long toast naming the failure.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class CharacterDeleteHandler extends PacketHandler {
   @Override
   public final void handle(ByteBuffer data, int version, boolean unused, int passed) {
      // The packet id is set on every call, before the buffer is checked.
      this.packetId = 2088;
      if(data == null) {
         new ViewHelper().setScaleY(3.0E-45F);
      } else {
         // The first int only advances the buffer, and its value is discarded.
         data.getInt();
         if(data == null) {
            new ViewAlphaHelper().getAlpha();
         } else {
            int ret = data.getInt();
            if(data == null) {
               new LinearLayoutManager()._͈̤̝(false);
            } else {
               int index = data.getInt();
               // With unused true the ints are still consumed, but no toast is shown and nothing
               // is selected.
               if(!unused) {
                  int[] codes = ArrayFactory.values(6);
                  // A negative or too-large ret, such as -1 or codes.length, ends the handler with
                  // no message.
                  if(ret < 0 || ret >= codes.length) {
                     return;
                  }

                  int code = codes[ret];
                  if(code != 2) {
                     StringBuilder builder = LookupTables.startMessage("Failed to set character for deletion: ");
                     String reason = ResultMapper.resultName(code);
                     if(builder == null) {
                        Activity activity = new Activity();
                        new ActivityStartWatcher().onActivityStarted(activity);
                        return;
                     }

                     builder.append(reason);
                     if(builder == null) {
                        Activity activity = new Activity();
                        new ActivityStopWatcher().onActivityStopped(activity);
                        return;
                     }

                     // Duration 1 is Toast.LENGTH_LONG, and the text is the fixed prefix followed
                     // by the mapped result name.
                     Toast toast = Toast.makeText(ClientMain.activity, builder.toString(), 1);
                     if(toast == null) {
                        Activity activity = new Activity();
                        new ActivityStopObserver().onActivityStopped(activity);
                        return;
                     }

                     toast.show();
                  } else {
                     CharSelectPager pager = ClientMain.activity.hud.charSelect;
                     if(pager == null) {
                        new StrokePath().getStrokeColor();
                        return;
                     }

                     pager.select(index, true);
                  }
               }

            }
         }
      }
   }
}
