/*
 * Handles the result of a character delete request. It skips one int, reads a code and maps it
 * through ArrayFactory.mapCodes(6). Unless discard is set, it either tells the character-select
 * pager that the delete succeeded or shows a long toast describing the failure.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.nio.ByteBuffer;

public final class DeleteResultHandler extends PacketHandler {
  @Override
  public final void handle(ByteBuffer buffer, int count, boolean discard, int flags) {
    this.packetId = 2090;
    if (buffer == null) {
      (new ChunkHelper()).prepare();
    } else {
      // The first int is read and dropped; only the second int carries the result code.
      buffer.getInt();
      if (buffer == null) {
        (new PaintStyle()).getTrimPathStart();
      } else {
        int code = buffer.getInt();
        if (discard) {
          return;
        }
        // The code indexes the mapped array directly, so it must lie within that array's bounds;
        // an out-of-range code throws ArrayIndexOutOfBoundsException. A mapped value of 2 takes
        // the success path.
        int result = ArrayFactory.mapCodes(6)[code];
        if (result != 2) {
          GameActivity activity = ClientMain.activity;
          StringBuilder message = LookupTables.createBuilder("Failed to delete character, error ");
          String description = ResultMapper.toName(result);
          if (message == null) {
            (new ByteHelper()).clear();
          } else {
            message.append(description);
            if (message == null) {
              Bundle state = new Bundle();
              Activity placeholder = new Activity();
              (new ActivityCallbacks()).onActivitySaveInstanceState(placeholder, state);
            } else {
              // A duration of 1 is Toast.LENGTH_LONG.
              Toast toast = Toast.makeText(activity, message.toString(), 1);
              if (toast == null) {
                (new ViewHelper()).setPivotY(Float.intBitsToFloat(-7));
              } else {
                toast.show();
              }

            }
          }
        } else {
          CharSelectPager pager = ClientMain.activity.hud.charSelect;
          if (pager == null) {
            (new ViewHelper()).setPivotY(Float.intBitsToFloat(-6));
          } else {
            pager.onDeleteSuccess();
          }

        }
      }
    }
  }
}
