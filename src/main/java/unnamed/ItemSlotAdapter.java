package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The item table: each item's data (names) and the view (sprite) id it is drawn with, and which
 * inventory slots are marked.
 */
public final class ItemSlotAdapter {
    public final HashMap<Integer, ItemData> items = new HashMap<>();
    public final HashMap<Integer, Integer> views = new HashMap<>();
    public final HashSet<Integer> selected = new HashSet<>();

    public final ItemData get(int itemId) {
        return items.get(itemId);
    }

    /** The equipment slot an item is used in by default (its type). */
    public final int defaultSlot(int itemId) {
        return resolve(itemId);
    }

    public final int getTypeId(int itemId) {
        return resolve(itemId);
    }

    /** The item's type (0 when the table has no such item). */
    public final int resolve(int itemId) {
        ItemData data = items.get(itemId);
        return data == null ? 0 : data.itemType;
    }

    /** The item's name as shown (identified or not). */
    public final String describe(int itemId, boolean identified) {
        ItemData data = items.get(itemId);
        String name = data == null ? null : data.getName(identified);
        return name != null ? name : "Unknown Item " + itemId;
    }

    /** The view id the item (or job) is drawn with; itself when the table has none. */
    public final int mapSlot(int id) {
        Integer view = views.get(id);
        return view != null ? view : id;
    }

    public final void setSelected(int slot, boolean on) {
        if (on) {
            selected.add(slot);
        } else {
            selected.remove(slot);
        }
    }
}
