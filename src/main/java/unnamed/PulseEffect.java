package unnamed;

/** A unit's pulsing highlight of the given strength; cancelled when replaced or removed. */
public final class PulseEffect {
    public final BoardScreen screen;
    public final int value;
    public final long startTime = System.currentTimeMillis();
    public boolean cancelled;

    public PulseEffect(BoardScreen screen, int value) {
        this.screen = screen;
        this.value = value;
    }
}
