package unnamed;

import java.util.BitSet;
import java.util.HashMap;

/** Remembers which item slots have been filled, and with what. */
public final class SlotTracker {
    public final BitSet marked = new BitSet();

    public final HashMap<Integer, EntryWrapper> entries = new HashMap<>();

    public int selected = -1;
    public int state;

    public final void select(int slot) {
        selected = slot;
        refresh();
    }

    public final void setIndex(int slot) {
        selected = slot;
    }

    /** Moves the selection past the slot. */
    public final void advance(int slot) {
        selected = slot + 1;
    }

    /** The item windows show the items as they are now (a card put in: its page, 1, then the equipment's, 2). */
    public final void setState(int state) {
        this.state = state;
        refresh();
    }

    /** The item windows (inventory, equipment) show the items as they are now. */
    public final void refresh() {
        GameHud hud = ClientMain.activity.hud;
        hud.inventory.refresh();
        hud.equipmentPanel.showWorn();
    }

    public final void markSlot(int slot) {
        marked.set(slot);
    }

    // Puts an item (with its amount) in a slot of the given kind.
    public final void assign(int kind, EntryWrapper entry, int amount) {
        entry.count = amount;
        entries.put(kind, entry);
        markSlot(kind);
    }
}
