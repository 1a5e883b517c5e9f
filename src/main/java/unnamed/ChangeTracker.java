package unnamed;

/** Counts the changes made, so that views know when to refresh. */
public final class ChangeTracker {
    public int changes;

    public final void changed() {
        changes++;
    }
}
