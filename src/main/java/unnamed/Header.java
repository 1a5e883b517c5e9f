package unnamed;

public final class Header {

    public byte[] tag;
    public float weight;
    public int id;
    public int length;
    public byte[] flags;

    public Header() {
        this.tag = new byte[4];
        this.flags = new byte[2];
    }
}
