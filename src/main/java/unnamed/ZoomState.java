package unnamed;

public final class ZoomState {
    public int offset;

    public void adjust(int value) { offset += value; }
}
