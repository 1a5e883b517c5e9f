package unnamed;

/** A move that waits to start: when it was asked for and how long it may wait. */
public final class PendingMove {
    public long pendingStart;
    public long pendingDuration;
}
