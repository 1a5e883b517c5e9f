package unnamed;

import java.util.ArrayList;

/** Saves an item list with its title and type. */
public final class ItemEvent extends BasePacket2 {
    public ItemEvent(String title, int type, ArrayList<ListItem> items) {
        packetId = 0x1c5;
        byte[] name = new byte[24];
        if (title != null) {
            byte[] bytes = title.getBytes();
            System.arraycopy(bytes, 0, name, 0, Math.min(bytes.length, 23));
        }
        buffer.put(name);
        buffer.put((byte) type);
        buffer.putShort((short) items.size());
        for (ListItem item : items) {
            buffer.putInt(item.entry.id);
        }
    }
}
