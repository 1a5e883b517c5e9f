package unnamed;

public final class ValueTracker {
    public int intValue;
    public long longValue;

    public void setInt(int intValue) { this.intValue = intValue; }
    public void setLong(long longValue) { this.longValue = longValue; }
    public void clear() { intValue = 0; longValue = 0; }
    public void reset() { intValue = 0; longValue = 0; }
}
