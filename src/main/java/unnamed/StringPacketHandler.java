/*
 * Handles packet 0x00E1. It reads a name from the buffer, looks through the party members for that
 * name and then hides the HUD chat room.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.HashSet;

public final class StringPacketHandler extends PacketHandler {

  @Override
  public final void handle(ByteBuffer buf, int len, boolean encrypted, int tablesHash) {
    // The packet id is set on every call, before any reading.
    packetId = 0x00E1;
    if (buf == null) {
      new BoardScreen().draw();
      return;
    }
    // The leading int is read only to move past it; the name is then read with length argument 24.
    buf.getInt();
    var what = ByteUtils.readString(buf, 24, 3);
    // When the encrypted flag is set, the name is read but nothing else happens.
    if (encrypted) {
      return;
    }
    var party = ClientMain.player.party;
    if (party == null) {
      return;
    }
    HashSet<MemberName> members = party.members;
    if (members == null) {
      new ByteUtils().clear();
      return;
    }
    // The loop stops at the first member whose name equals the read string. A member with a null
    // name ends handling before the room is hidden.
    for (var member : members) {
      var name = member.name;
      if (name == null) {
        var b = new Bundle();
        var a = new Activity();
        new ActivityCallbacks2().onActivityCreated(a, b);
        return;
      }
      if (name.equals(what)) {
        break;
      }
    }
    // The room is closed whether or not a member matched
    var room = ClientMain.activity.hud.chatRoom;
    if (room == null) {
      new ViewHelper2().dismiss();
      return;
    }
    room.hide();
  }
}
