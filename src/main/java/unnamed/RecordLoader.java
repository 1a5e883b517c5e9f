/*
 * Decodes a message made of a record count and a fixed-length byte block into an array of
 * BarterItem entries. It then installs those entries in the session HUD's barter shop, creating
 * the shop on first use. getId supplies the parser's id, and readPacket hands the buffer to
 * LookupTables.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordLoader implements ChunkParser {
    @Override
    public short getId() {
        return 2902;
    }

    @Override
    public Packet3 parse(ByteBuffer buffer) {
        return PacketReader.readPacket(this, buffer);
    }

    @Override
    public void handle(ByteBuffer outer, int remaining, boolean local, int scratch) {
        // The count comes first, so the block begins right after these four bytes of the outer
        // buffer.
        int recordCount = outer.getInt();
        byte[] encoded = new byte[remaining];
        if (null == outer) {
            new ByteUtils().reportNullBuffer();
            return;
        }
        // The copy happens before the local and count checks, so every path that reaches here
        // moves the outer position past the block.
        outer.get(encoded);
        if (local) {
            return;
        }
        // A negative count, or one above the block length (for example 20 with a 12-byte block),
        // drops the message without touching the shop.
        if (recordCount < 0 || recordCount > encoded.length) {
            return;
        }
        ByteBuffer source = ByteBuffer.wrap(encoded);
        ByteBuffer scoped;
        if (null == source) {
            new ViewHelper().getScaleY();
            return;
        } else {
            scoped = source.order(ByteOrder.LITTLE_ENDIAN);
        }
        ByteBuffer ordered;
        if (null == scoped) {
            new LayoutHelper().mutate();
            return;
        } else {
            ordered = (ByteBuffer) ((Buffer) scoped).position(0);
        }
        BarterItem[] assembled = new BarterItem[recordCount];
        BarterItem[] reader = assembled;
        int i = 0;
        // Entries are built in index order from the same little-endian buffer. When i reaches the
        // count, the array is handed to the shop with true.
        while (true) {
            if (i >= recordCount) {
                GameHud hud = ClientMain.session.ui;
                if (null == hud.barterShop) {
                    BarterShop shop = new BarterShop();
                    hud.barterShop = shop;
                }
                BarterShop target = ClientMain.session.ui.barterShop;
                if (null == target) {
                    new ByteUtils().reportMissingShop();
                } else {
                    target.setItems(reader, true);
                }
                return;
            }
            ByteBuffer active = ordered;
            BarterItem entry = new BarterItem(active, 3);
            reader[i] = entry;
            i++;
        }
    }
}
