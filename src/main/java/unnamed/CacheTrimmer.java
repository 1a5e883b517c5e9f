package unnamed;

/** Empties the client's caches of decoded resources when memory runs short. */
public final class CacheTrimmer {
    public final void trim() {
        ClientMain.resourceCache.clear();
        ClientMain.wavCache.clear();
    }
}
