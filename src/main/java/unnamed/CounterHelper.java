package unnamed;

public final class CounterHelper {
    public int count;

    public void add(int value) { count += value; }
}
