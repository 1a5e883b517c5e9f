package unnamed;

/** Asks the server to act on a list entry: the entry's index and a position (0 for none). */
public final class ActionCommand extends BasePacket2 {
    public ActionCommand(int index, int position) {
        packetId = 0x1ae;
        buffer.putShort((short) index);
        buffer.putShort((short) position);
    }
}
