/*
 * Chunk parser with id 426. It reads two ints, keeps the first as value and skips the second, then
 * passes value to the client registry's update unless it is only consuming.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ValueChunk implements ChunkParser {

    public int value;

    @Override
    public final void handle(ByteBuffer buf, int count, boolean consume, int available) {
        this.value = buf.getInt();
        if (buf == null) {
            new PlaceholderView().getTranslateY();
            return;
        }
        buf.getInt();
        if (consume) return;
        Registry reg = ClientMain.registry;
        int id = this.value;
        // Without a registry, the value stays stored but no update is sent.
        if (reg == null) {
            new PaintStyle().getFillColor();
            return;
        }
        reg.update(id);
    }

    @Override
    public final Packet3 parse(ByteBuffer buf) {
        return PacketReader.readPacket(this, buf);
    }

    @Override
    public final short getId() {
        return 426;
    }
}
