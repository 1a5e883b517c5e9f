package unnamed;

/** A party member of the party info (0x0A44, 0x0AE5): account id, name, map, leader, offline. */
public final class CharRecord {
    public int id;
    public byte flagA;
    public byte flagB;
    public byte[] nameBytes = new byte[24];
    public byte[] valueBytes = new byte[16];

    /** The members as the member list (0x00FB) reads them. */
    public static ChunkInfo[] members(CharRecord[] records) {
        ChunkInfo[] members = new ChunkInfo[records.length];
        for (int i = 0; i < records.length; i++) {
            members[i] = new ChunkInfo();
            members[i].id = records[i].id;
            System.arraycopy(records[i].nameBytes, 0, members[i].keyBytes, 0, members[i].keyBytes.length);
            System.arraycopy(records[i].valueBytes, 0, members[i].ivBytes, 0, members[i].ivBytes.length);
            members[i].typeByte = records[i].flagA;
            members[i].flagByte = records[i].flagB;
        }
        return members;
    }
}
