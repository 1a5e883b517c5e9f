package unnamed;

public final class ScrollHelper {
    public int offset;

    public void scrollBy(int value) { offset += value; }
}
