/*
 * Holds three mutable counters, shift, count and summ, and prints them alongside a fixed size of
 * 4.
 */
package unnamed;

public final class StatsContext {
    public int shift;
    public int count;
    public int summ;
    @Override
    public final String toString() {
        return "SEE2Context[\n" +
                "  size=4\n" +
                "  summ=" + this.summ + '\n' +
                "  shift=" + this.shift + '\n' +
                "  count=" + this.count + '\n' +
                ']';
    }
}
