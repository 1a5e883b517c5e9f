/*
 * Holds a name, dimensions, keyed entries and party fields, and looks up entries by key.
 */
package unnamed;

public final class RecordTable {

    public String name;
    public int width;
    public int height;
    public int depth;
    public RecordEntry[] entries;
    /** Set by the party packets: the party name, its settings, the members on the map, own level and slot. */
    public String label;
    public int centerType;
    public int passableType;
    public int leftMode;
    public int rightMode;
    public int centerMode;
    public int level;
    public int slot;
    public Member[] members = new Member[0];

    /**
     * Dimensions start at 1 and entries at an empty array, so indexOfKey returns -1 before any
     * entries are set.
     */
    public RecordTable() {
        this.width = 1;
        this.height = 1;
        this.depth = 1;
        this.entries = new RecordEntry[0];
    }

    /**
     * Linear scan that skips null slots and returns the first index with a matching key, e.g.
     * [null, key 7, key 7] for 7 gives 1; returns -1 when none match.
     */
    public final int indexOfKey(int key) {
        int index = 0;

        while (true) {
            RecordEntry[] entries = this.entries;
            if (index >= entries.length) {
                return -1;
            }

            if (entries[index] != null && entries[index].key == key) {
                return index;
            }

            ++index;
        }
    }
}
