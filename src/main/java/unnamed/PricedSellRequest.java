package unnamed;

/** Opens a shop of one's own: its name, and the items with their prices. */
public final class PricedSellRequest extends BasePacket2 {
    public PricedSellRequest(int amount, String name, SellEntry[] entries) {
        packetId = 0x1b2;
        buffer.putShort((short) (85 + entries.length * 8));
        byte[] title = new byte[80];
        byte[] bytes = name.getBytes();
        System.arraycopy(bytes, 0, title, 0, Math.min(bytes.length, 79));
        buffer.put(title);
        buffer.put((byte) (amount > 0 ? 1 : 0));
        for (SellEntry entry : entries) {
            entry.write(buffer);
        }
    }
}
