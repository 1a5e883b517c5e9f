package unnamed;

/** A request the HUD sends: a skill use on a target, or a command with its arguments. */
public final class ActionPacket extends BasePacket2 {
    // Uses a skill at a level on the target with the given id.
    public ActionPacket(int skillId, int level, int targetId) {
        packetId = 0x113;
        buffer.putShort((short) level);
        buffer.putShort((short) skillId);
        buffer.putInt(targetId);
    }

    // A command with two optional arguments.
    public ActionPacket(int command, PacketArg first, PacketArg second) {
        packetId = (short) (0x1c0 + command);
        if (first != null) {
            first.write(buffer);
        }
        if (second != null) {
            second.write(buffer);
        }
    }

    // A list of ids with their amounts (an empty list answers "none").
    public ActionPacket(int[] ids, int zeny, int flags, int[] amounts) {
        packetId = 0x1bb;
        buffer.putInt(zeny);
        buffer.putShort((short) flags);
        for (int i = 0; i < ids.length; i++) {
            buffer.putInt(ids[i]);
            buffer.putInt(amounts[i]);
        }
    }

    // The account's session answer (account, session id, token, name): its packet is not known, so it is not sent.
    public ActionPacket(int accountId, int sessionId, String token, String name) {
    }
}
