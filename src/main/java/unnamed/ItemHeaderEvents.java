package unnamed;

/** An item added to the inventory (0x0A37): the fields as the item pickup (0x02D4) gives them to ItemPacketHandler. */
public final class ItemHeaderEvents {
    public static void description_subbox_header(short a, short b, int c, byte d, byte e, byte f, BufferReader2 cards, int g, byte h, byte i, int j, short k, ReaderB options, byte l, short m) {
        ItemPacketHandler.processItemMessage(a, b, c, d, e, f, cards, g, h, i, j, k, options, l, m);
    }
}
