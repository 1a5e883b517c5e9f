package unnamed;

/** A texture of a data table: its file path, its atlas slot and its loaded bytes. */
public final class TextureEntry {
    public String path;
    public int slot;
    public byte[] data;
}
