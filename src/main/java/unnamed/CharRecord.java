package unnamed;

/** A name and value pair of a character's record, with its id and two flags. */
public final class CharRecord {
    public int id;
    public byte flagA;
    public byte flagB;
    public byte[] nameBytes = new byte[24];
    public byte[] valueBytes = new byte[24];
}
