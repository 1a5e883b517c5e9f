/*
 * Reads two ints, two shorts, three bytes and a raw-length block from the buffer. Unless the
 * packet is terminated, it forwards the fields to MediaUtils.sendEvent, with the third byte turned
 * into a boolean flag.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class StatusPacketDecoder extends PacketHandler {
    public int intA, intB;
    public short shortA, shortB;
    public byte byteA, byteB, byteC;

    @Override
    public final void handle(ByteBuffer buffer, int raw, boolean terminated, int letter) {
        packetId = 2247;

        intA = buffer.getInt();
        intB = buffer.getInt();

        // The first short on the wire goes into shortB, and sendEvent receives shortB first, so
        // the wire order is kept.
        shortB = buffer.getShort();
        shortA = buffer.getShort();

        byteA = buffer.get();
        byteB = buffer.get();
        byteC = buffer.get();

        // The trailing bytes only advance the buffer position and are not passed on.
        byte[] data = new byte[raw];
        buffer.get(data);

        if (terminated) {
            return;
        }

        MediaUtils.sendEvent(intA, intB, shortB, shortA, byteA, byteB, byteC != 0, 1);
    }

}
