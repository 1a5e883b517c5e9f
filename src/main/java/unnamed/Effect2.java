package unnamed;

/**
 * A number (damage, heal) shown over a unit from its start time: the value, the unit's view, the kind
 * (1 normal, 3 heal, 4 critical...) and whether it is the last of a series. It rises for 1.5 s.
 */
public final class Effect2 {
    public static final long DURATION = 1500L;
    public final int value;
    public final ActorView view;
    public final long startTime;
    public final int kind;
    public final boolean last;

    public Effect2(int value, ActorView view, long startTime, int kind, boolean last) {
        this.value = value;
        this.view = view;
        this.startTime = startTime;
        this.kind = kind;
        this.last = last;
    }

    public boolean isFinished(long now) {
        return now - startTime > DURATION;
    }
}
