package unnamed;

import java.util.HashSet;

/**
 * A timed status effect on a unit: which status, when it started and ends, its three values, and
 * the elements that show it.
 */
public class Timer {
    public StatusFlag status;
    public long startTime;
    public long endTime;
    public int[] values;
    public BoardScreen boardScreen;
    public long delay;
    public final HashSet<Integer> elements = new HashSet<>();

    public final void attach(int elementId) {
        elements.add(elementId);
    }

    public final void detach(int elementId) {
        elements.remove(elementId);
    }

    public final void setDelay(int delay) {
        this.delay = delay;
    }

    /** Starts now, lasting the given milliseconds. */
    public final void start(int duration) {
        startTime = System.currentTimeMillis();
        endTime = startTime + duration;
    }
}
