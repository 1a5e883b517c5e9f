package unnamed;

import java.util.Arrays;

/** The state of a row of slots (trade, ranking): which slot is chosen, slot states. */
public final class SlotStateHolder {
    public int[] states = new int[0];
    public int slot = -1;

    public final void select(int slot) {
        setSlot(slot);
    }

    /** An item came into the inventory (or the whole list did): the open inventory window and the item hotkeys show it. */
    public final void setSlot(int slot) {
        this.slot = slot;
        GameHud hud = ClientMain.activity.hud;
        hud.inventory.refresh();
        if (hud.hotkeys != null) {
            for (HotkeyItem hotkey : hud.hotkeys) {
                if (hotkey.type == 2) {
                    hud.updateItemHotkeyCount(hotkey.emoteId);
                }
            }
        }
    }

    /** An item came into the cart (page kind 4): the open inventory window shows it. */
    public final void resize(int kind) {
        setSlot(kind);
    }

    // Frees one slot.
    public final void release(int slot) {
        if (slot >= 0 && slot < states.length) {
            states[slot] = 0;
        }
        if (this.slot == slot) {
            this.slot = -1;
        }
    }

    // Frees every slot.
    public final void flush() {
        Arrays.fill(states, 0);
        slot = -1;
    }
}
