package unnamed;

/**
 * Holder for a label, a slot array and two counters.
 */
public final class DataBundle {
    public String label;
    public SlotInfo[] slots;
    public int size;
    public int count;
}
