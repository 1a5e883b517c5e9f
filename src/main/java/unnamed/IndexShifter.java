package unnamed;

public final class IndexShifter {
    public int offset;

    public void shift(int value) { offset += value; }
}
