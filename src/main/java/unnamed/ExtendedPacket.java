/*
 * Packet 232 whose buffer carries a short length of size + 2, followed by an int.
 */
package unnamed;

public final class ExtendedPacket extends BufferedPacket {

    /** Adds an inventory item to the deal (kind 29). */
    public ExtendedPacket(int index, int amount, int kind) {
        // kind is ignored; only index and amount are forwarded.
        this(index, amount);
    }

    public ExtendedPacket(int size, int packetId) {
        this.packetId = 232;
        ClientMain.pending.amount = packetId;
        buffer.putShort((short) (size + 2));
        buffer.putInt(packetId);
    }
}
