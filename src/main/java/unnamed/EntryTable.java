package unnamed;

import java.nio.ByteBuffer;

public final class EntryTable {

    public int id;
    public byte type;
    public int size;
    public EntryRecord[] entries;
    public short count;

    public EntryTable(ByteBuffer buf) {
        id = buf.getInt();
        type = buf.get();
        // read unknown int
        buf.getInt();
        size = buf.getInt();
        count = buf.getShort();
        entries = new EntryRecord[count];
        for (int i = 0; i < count; i++) {
            entries[i] = new EntryRecord(buf);
        }
    }

    /** The last catalogue the server sent (ids, level, attack, defense, speed, cost, price, weight). */
    public static RecordEntry[] catalogue = new RecordEntry[0];

    public static void load(RecordEntry[] entries) {
        catalogue = entries;
    }
}
