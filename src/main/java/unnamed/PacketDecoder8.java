/*
 * Decodes a fixed-layout sprite record from the buffer into a new SpriteStats, reading fields in
 * wire order and skipping unused bytes. It then copies length trailing bytes into the payload and
 * passes the record to PacketSink2.dispatch unless the encrypted flag is set.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PacketDecoder8 extends PacketHandler {

    @Override
    public final void handle(ByteBuffer input, int length, boolean encrypted, int key) {
        packetId = 2135;
        SpriteStats data = new SpriteStats();
        data.flags = input.get();
        data.timestamp = input.getInt();
        data.width = input.getShort();
        data.height = input.getShort();
        data.left = input.getShort();
        data.seed = input.getInt();
        data.top = input.getShort();
        data.right = input.getShort();
        // Read as a signed short, then masked so values above 32767 survive: a raw -1 becomes
        // count 65535.
        short rawCount = input.getShort();
        MessageDigest md = CryptoUtil.digest;
        data.count = rawCount & 0xffff;
        data.bonus = input.getShort() & 0xffff;
        data.depth = input.getShort();
        data.scale = input.getShort();
        data.angle = input.getShort();
        data.speed = input.getShort();
        data.level = input.getShort();
        input.getShort();
        // The wire layout depends on this setting: when it is disabled these two bytes are not
        // read, so every later field shifts by two.
        if (ClientMain.settings.enabled) {
            data.extra = input.getShort();
        } else {
            data.extra = 0;
        }
        data.hash = input.getInt();
        data.mode = input.getShort();
        data.cost = input.getShort();
        data.total = input.getInt();
        input.get();
        data.kind = input.get();
        byte[] packedBits = new byte[3];
        input.get(packedBits);
        // Three bytes hold two 10-bit coordinates followed by a 4-bit index
        int packed = (
                (packedBits[0] & 0xff) << 0x10
                        | (packedBits[1] & 0xff) << 8
                        | (packedBits[2] & 0xff)
        );
        // Example: bytes 12 34 56 (hex) give packed 0x123456, so x is 72, y is 837 and dir is 6.
        data.position = new Point(
                (short) (packed >> 14 & 0x3ff),
                (short) (packed >> 4 & 0x3ff)
        );

        data.dir = (short) (packed & 0xf);

        input.get();
        input.get();
        data.group = input.get();
        data.slot = input.getShort();
        input.getShort();
        if (length > 0) {
            byte[] bytes = data.payload;
            input.get(bytes, 0, length);
        }
        if (encrypted) {
            return;
        }

        PacketSink2.dispatch(data);
    }
}
