/*
 * Handles packet 141, a text line from a sender: it reads the sender int and len bytes of text,
 * and unless blank is set turns them into a string. Without a party the text goes to the chat log
 * and to the label on the sender's board, coloured by whether config lists the sender. With a
 * party it goes only to the chat room, always in white.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

import org.keplerproject.luajava.CPtr;

public final class LabelReader extends PacketHandler {
   @Override
   public void handle(ByteBuffer input, int len, boolean blank, int index) {
      packetId = 141;

      if (input == null) {
         new StateHelper().update();
         return;
      }
      final int sender = input.getInt();

      // Exactly len bytes of text follow the sender id; if fewer remain, get throws
      // BufferUnderflowException.
      final byte[] textData = new byte[len];
      if (input == null) {
         new ViewHelper2().clear();
         return;
      }
      input.get(textData);

      // With blank set the bytes are still consumed, so the buffer position stays correct, but
      // nothing is shown.
      if (blank) { return; }

      final String msg = ClientMain.toText(textData);

      final PartyMembers party = ClientMain.player.party;
      if (party == null) {
         final ChatLog chatLog = ClientMain.activity.hud.chatLog;
         final ItemSource items = ClientMain.config;

         if (items == null) {
            new ActorView().setState(7);
            return;
         }

         int color = 0xffffff;
         if (items.contains(sender)) { // highlight listed senders in yellow
            color = 0xffff00;

            if (chatLog == null) {
               new ShortPair().reset();
               return;
            }
         }
         chatLog.addLine(msg, color);

         final MapController controller = ClientMain.mapController;
         if (controller == null) {
            new ShortPair().getType();
            return;
         }
         final BoardScreen board = controller.getBoard(sender);
         // With no board for this sender the line has already reached the chat log, and only the
         // label is skipped.
         if (board == null) { return; }

         final ItemSource source = ClientMain.config;
         if (source == null) {
            new ErrorHandler().log();
            return;
         }

         // Labels take full ARGB values, so -1 is opaque white and -256 is opaque yellow, matching
         // the chat colours that leave out the alpha byte.
         color = -1;
         if (source.contains(sender)) {
            color = -256;
         } else if (board == null) {
            new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
            return;
         }

         board.setLabel(msg, color);
      } else {
         // With a party the config test is not made, so listed senders are not highlighted here.
         final ChatRoomActivity room = ClientMain.activity.hud.chatRoom;
         if (room == null) {
            new CPtr().equals(new Object());
            return;
         }
         room.appendMessage(msg, 0xFFFFFF);
      }
   }
}
