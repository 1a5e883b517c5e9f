package unnamed;

public final class Buffer2 {
    public int count;
    public Object[] items;
    public int index;
}
