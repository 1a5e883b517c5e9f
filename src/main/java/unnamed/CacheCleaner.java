package unnamed;

/**
 * Empties the cache of resources read from the client data (ClientMain.resourceCache); also hands out the
 * insets builder used before API 29.
 */
public final class CacheCleaner implements Runnable, AutoCloseable {
    public boolean cleaned;

    public final void init() {
        cleaned = false;
    }

    public final void clean() {
        synchronized (ClientMain.resourceCache) {
            ClientMain.resourceCache.clear();
        }
        cleaned = true;
    }

    @Override
    public final void run() {
        clean();
    }

    @Override
    public final void close() {
        clean();
    }

    public final boolean handleNull() {
        return !cleaned;
    }

    public final ConfigBuilder build() {
        return new ConfigBuilder();
    }
}
