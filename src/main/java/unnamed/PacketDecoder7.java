/*
 * Reads a short array through ValueBuffer. Unless the packet is terminated, it turns each element
 * into a player entry index and passes those entries to the magnifier when one is open.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PacketDecoder7 extends ValueBuffer {
    public PacketDecoder7() { super(6, null); }

    @Override
    public final void handle(ByteBuffer buffer, int raw, boolean terminated, int letter) {
        packetId = 0x1A6;
        super.handle(buffer, raw, terminated, letter);

        if (terminated) {
            return;
        }

        int count = ((short[])value).length;
        var indices = new int[count];
        var entries = new EntryWrapper[count];
        for (int i = 0; i < count; i++) {
            // Each wire value is offset by 2, so a value of 5 selects entries index 3.
            indices[i] = ((short[])value)[i] - 2;
            entries[i] = ClientMain.player.entries.get(indices[i]);
        }

        MagnifierActivity magnifier = ClientMain.activity.hud.magnifier;
        // With no magnifier open, the entries are looked up but not used.
        if (magnifier != null) {
            var listener = new ShopSlotListener();
            magnifier.setEntries(entries, indices, listener);
        }
    }
}
