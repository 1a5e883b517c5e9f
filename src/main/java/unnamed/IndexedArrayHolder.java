/*
 * Pairs an int index with a Slot array; the constructor stores the array reference as given.
 */
package unnamed;

public final class IndexedArrayHolder {
    public final int index;

    public final Slot[] slots;

    @Deprecated
    public IndexedArrayHolder(int index, Slot[] slots) {
        this.index = index;
        this.slots = slots;
    }
}
