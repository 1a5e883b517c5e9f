/*
 * Mutable pair of start and end times, with no check on their order.
 */
package unnamed;

public final class TimeRange {
    public long startTime;
    public long endTime;
}
