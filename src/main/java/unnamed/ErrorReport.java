package unnamed;

/** An error to show the player: what was thrown and how serious it is (5: the data failed to load). */
public final class ErrorReport {
    public final Throwable error;
    public final int level;

    public ErrorReport(Throwable error, int level) {
        this.error = error;
        this.level = level;
    }
}
