/*
 * Builds outgoing packets that carry two numbers. The (short, int) constructor chooses packet 2456
 * with a short and an int when settings.wideFormat is on, and otherwise packet 169 with two
 * shorts. The (int, int) constructor always builds packet 294.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ShortIntPacket extends BasePacket2 {


    public ShortIntPacket(short first, int second) {

        if (ClientMain.settings.wideFormat) {
            Payload payload = new Payload(first, second);
            this.packetId = 2456;
            this.buffer.putShort(payload.first);
            this.buffer.putInt(payload.second);
        } else {
            // Narrow form keeps only the low 16 bits of second: 65537 is sent as 1.
            ShortPair payload = new ShortPair(first, (short) second);
            this.packetId = 169;
            this.buffer.putShort(payload.first);
            this.buffer.putShort(payload.second);
        }
    }

    /** 0x0126 inventory index (+2), amount: the amount is moved from the inventory into the cart. */
    public ShortIntPacket(int index, int amount) {
        this.packetId = 294;
        // The cast wraps, so an index of 32766 is sent as -32768.
        this.buffer.putShort((short) (index + 2));
        this.buffer.putInt(amount);
    }

}
