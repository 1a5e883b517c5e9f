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

    /** GND header: magic "GRGN", version (major, minor), size in tiles, tile size (zoom); depth is the map's extent in z. */
    public byte[] data = new byte[4];
    public byte[] body = new byte[2];
    public int width;
    public int height;
    public int depth;
    public float scale;
}
