package unnamed;

import java.nio.ByteBuffer;

/** 0x0195: a unit's id, name, party name, guild name and position in the guild, shown in its name caption. */
public final class NameHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x195;
        if (buf == null) {
            return;
        }
        int id = buf.getInt();
        String name = ByteUtils.readString(buf, 24, 3);
        String party = ByteUtils.readString(buf, 24, 3);
        String guild = ByteUtils.readString(buf, 24, 3);
        String position = ByteUtils.readString(buf, 24, 3);
        if (!skip) {
            TextUpdateHandler.updateText(id, name, party, guild, position);
        }
    }
}
