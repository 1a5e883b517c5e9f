package unnamed;

import android.view.View;

/** Names of equipment slots. */
public final class SlotAdapter {
    public View The;

    /** The slot an item goes to (its type, from the item table): not known here, 0. */
    public static int getSlot(int itemId) {
        return 0;
    }

    public final String getSlotName(int slot, boolean shortName) {
        return "Slot " + slot;
    }

    public final void refresh() {
        if (The != null) {
            The.invalidate();
        }
    }
}
