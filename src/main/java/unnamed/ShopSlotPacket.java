/*
 * Parses packet 392 as three shorts (type, slot, value) and applies them to the player's entries
 * and the refine panel. A type of 0 stores value as the bonus of the entry keyed by slot minus 2,
 * then refreshes the inventory. When the refine panel exists and is open, type is mapped through
 * lookup table 4 to a mode. refineUpdate then resets the panel for that slot.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class ShopSlotPacket implements ChunkParser {
    public short type;
    public short slot;
    public short value;

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skip, int version) {
        // All three fields are read before the skip check, so the buffer always advances six
        // bytes.
        this.type = buffer.getShort();
        this.slot = buffer.getShort();
        this.value = buffer.getShort();
        if (skip)
            return;
        if (this.type == 0) {
            HashMap<Integer, EntryWrapper> entities = ClientMain.player.entries;
            // Entries are keyed by slot minus 2, so slot 5 looks up key 3.
            EntryWrapper entry = entities.get(this.slot - 2);
            // A missing entry ends handling here, so the refine panel is not updated either.
            if (entry == null)
                return;
            entry.bonus = this.value;
            InventoryRefresher refresher = ClientMain.activity.hud.inventoryRefresher;
            refresher.refresh();
        }
        BaseActivity hud = ClientMain.activity.hud.refinePanel;
        if (hud != null && hud.isOpen()) {
            // Types outside table 4 leave the panel unchanged.
            if (this.type >= 0 && this.type < LookupTables.getIds(4).length) {
                int shopType = LookupTables.getIds(4)[this.type];
                RefiningPanel frag = ClientMain.activity.hud.refinePanel;
                refineUpdate(frag, shopType, this.slot, this.value);
            }
        }
    }

    /**
     * Sets the panel's mode, slot and entry, and applies state as the entry's bonus. It then
     * reactivates the panel and resets its view. Finally it either cancels when the checked item
     * pair is present, or queues a Task whose code depends on mode and count.
     */
    private static void refineUpdate(RefiningPanel frag, int mode, int index, int state) {
        frag.mode = mode;
        // count is 1 only for mode 1. Mode 1 therefore checks itemA/itemB and otherwise queues
        // code 4. Any other mode checks itemD/itemB and otherwise queues code 7.
        frag.count = mode == 1 ? 1 : 0;
        frag.index = index;
        // Uses the same slot-minus-2 key as handle; a null entry leaves every bonus untouched.
        frag.entry = ClientMain.player.entries.get(index - 2);
        if (frag.entry != null)
            frag.entry.bonus = state;
        if (frag.mode == 1) {
            frag.active = true;
            frag.resetView();
            if (frag.count > 0) {
                if (frag.itemA != null && frag.itemB != null)
                    frag.cancel();
                else
                    ClientMain.taskQueue.enqueue(new Task(frag, 4));
            } else {
                if (frag.itemD != null && frag.itemB != null)
                    frag.cancel();
                else
                    ClientMain.taskQueue.enqueue(new Task(frag, 5));
            }
        } else {
            frag.active = true;
            frag.resetView();
            if (frag.count > 0) {
                if (frag.itemA != null && frag.itemC != null)
                    frag.cancel();
                else
                    ClientMain.taskQueue.enqueue(new Task(frag, 6));
            } else {
                if (frag.itemD != null && frag.itemB != null)
                    frag.cancel();
                else
                    ClientMain.taskQueue.enqueue(new Task(frag, 7));
            }
        }
    }

    @Override
    public final short getId() {
        return 392;
    }

    @Override
    public final Packet3 parse(ByteBuffer in) {
        return PacketReader.readPacket(this, in);
    }
}
