package unnamed;

public final class Counter {
    public int count;

    public void setCount(int count) { this.count = count; }
    public void increment() { count++; }
}
