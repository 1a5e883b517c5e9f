package unnamed;

/** A timed effect: when it started and how long it lasts, in ms. */
public final class Cooldown {
    public long start = System.currentTimeMillis();
    public long duration;

    public final void extend(int ms) {
        duration += ms;
    }

    public final void shift(int ms) {
        start += ms;
    }
}
