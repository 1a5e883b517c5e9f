package unnamed;

/** Key of a cached bitmap made from two numbers (e.g. guild id and emblem version). */
public final class CacheKey {
    public final int first;
    public final int second;

    public CacheKey(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && ((CacheKey) o).first == first && ((CacheKey) o).second == second;
    }

    @Override
    public int hashCode() {
        return first * 31 + second;
    }
}
