package unnamed;

public final class ScriptEntry {
    public int[] colors;
    public byte[] data;
    public int loadCount;
    public String name;
    public int texture;
}
