/*
 * Holds an array of PoseSampler slots, starting empty, with a separate count.
 */
package unnamed;

public final class SlotTable {
    public PoseSampler[] slots = new PoseSampler[0];
    public int count;
}
