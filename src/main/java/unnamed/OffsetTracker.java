package unnamed;

public final class OffsetTracker {
    public int offset;

    public void offsetBy(int value) { offset += value; }
}
