/*
 * Holds a per-thread FlaggedRecord slot; each thread sees its own value, which starts as null.
 */
package unnamed;

public final class ThreadLocalCache {

    public static final ThreadLocalCache instance = null;
    public static final ThreadLocal<FlaggedRecord> cache = new ThreadLocal<>();
}
