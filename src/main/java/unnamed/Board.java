/*
 * Mutable state record holding numeric and text fields, several lists and a slot array that grows
 * as needed. slotAt grows the array to fit the requested index and fills an empty position with a
 * new Slot3 carrying that index.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedList;

public final class Board {
    public int level;
    public int count;
    public Slot3[] slots;
    public String title;
    public int score;
    public int x;
    public int y;
    public int turn;
    public int color;
    public int rank;
    public String label;
    public LinkedList<IndexedLabel> labels = new LinkedList<>();
    public LinkedList<IndexedLabel> extraLabels = new LinkedList<>();
    public LinkedList<GuildMember> members = new LinkedList<>();
    public LinkedList<ItemWrapper> items = new LinkedList<>();
    public LinkedList<StringPair> pairs = new LinkedList<>();
    public EntitySprite sprite, active;
    // The guild master's name and character id (0x1B6 / 0xA84).
    public int iconId;
    public String text;

    /**
     * Grows to exactly size and never shrinks. copyOf keeps the existing slots and pads with
     * nulls, so length 3 grown to 5 keeps slots 0 to 2 and leaves 3 and 4 null.
     */
    // Empties the board.
    public final void reset() {
        labels.clear();
        extraLabels.clear();
        members.clear();
        items.clear();
        pairs.clear();
        text = null;
        sprite = null;
        active = null;
    }

    public final void ensureCapacity(int size) {
        if (this.slots == null) {
            this.slots = new Slot3[size];
        } else if (this.slots.length < size) {
            this.slots = Arrays.copyOf(this.slots, size);
        }
    }

    public final Slot3 slotAt(int index) {
        // A negative index throws, either while a missing array is created with a negative size or
        // at the array access.
        ensureCapacity(index + 1);
        Slot3 slot = this.slots[index];
        if (slot == null) {
            slot = new Slot3(index);
            this.slots[index] = slot;
        }
        return slot;
    }
}
