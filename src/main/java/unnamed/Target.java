package unnamed;

/** The actor the player has targeted, with when it was targeted and its flags. */
public final class Target {
    public Actor actor;
    public long timestamp;
    public int flags;

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    // Marks the target as just seen again.
    public final void refresh() {
        timestamp = System.currentTimeMillis();
    }
}
