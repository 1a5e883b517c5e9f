/*
 * Builds an outgoing packet of encoded text, a code byte and two shorts, laid out according to
 * world id and client version.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class OutgoingPacket3 extends BasePacket2 {
    public OutgoingPacket3(String text, byte code, short first, short second) {
        ItemSource itemSource = ClientMain.config;
        // Only world 3 with version 20120307 or later uses id 2416 without padding. Every other
        // case uses id 103 with six padding bytes after the text.
        if (itemSource.worldId == 3 && ClientMain.settings.version >= 20120307) {
            this.packetId = 2416;
            this.buffer.put(CryptoUtil.encode(text, 3, 24));
        } else {
            this.packetId = 103;
            this.buffer.put(CryptoUtil.encode(text, 3, 24));
            ByteBuffer byteBuffer = this.buffer;
            byte padding = (byte) 5;
            byteBuffer.put(padding);
            byteBuffer.put(padding);
            byteBuffer.put(padding);
            byteBuffer.put(padding);
            byteBuffer.put(padding);
            byteBuffer.put(padding);
        }
        this.buffer.put(code);
        // The shorts are written second first, the reverse of the constructor's argument order.
        this.buffer.putShort(second);
        this.buffer.putShort(first);
    }
}
