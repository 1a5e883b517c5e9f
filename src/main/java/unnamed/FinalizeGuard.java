package unnamed;

/** Releases what it guards at the latest when collected. */
public final class FinalizeGuard {
    public Runnable release;

    @Override
    public final void finalize() {
        if (release != null) {
            release.run();
            release = null;
        }
    }
}
