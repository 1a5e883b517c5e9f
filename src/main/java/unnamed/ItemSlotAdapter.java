package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The item table (item_db), read at start from the client data's item text tables, each an "id#value#" list:
 * names as identified and not, resource names (icons) as identified and not, descriptions, card slots.
 */
public final class ItemSlotAdapter {
    public static final String[] TABLES = {"idnum2itemdisplaynametable", "num2itemdisplaynametable", "idnum2itemresnametable",
            "num2itemresnametable", "idnum2itemdesctable", "itemslotcounttable"};
    public final HashMap<Integer, ItemData> items = new HashMap<>();
    public final HashSet<Integer> selected = new HashSet<>();

    public ItemSlotAdapter(AssetReader files) {
        if (ClientMain.activity.hud.totalProgressBar != null) {
            ClientMain.activity.post(StartupStepTask.STEP_13);
        }
        for (int table = 0; table < TABLES.length; table++) {
            byte[] bytes = files.readBytes("data\\" + TABLES[table] + ".txt");
            if (bytes == null) {
                continue;
            }
            // descriptions keep their lines; the other tables drop "//" comments and blanks
            String[] tokens = CryptoUtil.split(CryptoUtil.decode(bytes, bytes.length, 3), table != 4, "#");
            try {
                for (int n = 0; n + 1 < tokens.length; n += 2) {
                    int id = Integer.parseInt(tokens[n].trim());
                    String value = tokens[n + 1].trim();
                    ItemData item = items.get(id);
                    if (item == null) {
                        item = new ItemData();
                        item.itemId = id;
                        items.put(id, item);
                    }
                    switch (table) {
                        case 0:
                            item.name = value.replace('_', ' ');
                            break;
                        case 1:
                            item.unidentifiedName = value.replace('_', ' ');
                            break;
                        case 2:
                            item.resourceName = value;
                            break;
                        case 3:
                            item.unidentifiedResourceName = value;
                            break;
                        case 4:
                            item.description = value;
                            break;
                        default:
                            item.count = Integer.parseInt(value);
                    }
                }
            } catch (NumberFormatException e) {
                Logger.warn("item table " + TABLES[table] + " read up to a bad number: " + e.getMessage());
            }
        }
    }

    public final ItemData get(int itemId) {
        return items.get(itemId);
    }

    /** The type (EntryWrapper.typeId) of an item whose packet gives none: the table's, 0 when unknown. */
    public final int defaultSlot(int itemId) {
        return resolve(itemId);
    }

    public final int resolve(int itemId) {
        ItemData data = items.get(itemId);
        return data == null ? 0 : data.itemType;
    }

    public final String getName(int itemId, boolean identified) {
        return describe(itemId, identified);
    }

    /** The item's name as shown (identified or not). */
    public final String describe(int itemId, boolean identified) {
        ItemData data = items.get(itemId);
        String name = data == null ? null : data.getName(identified);
        return name != null ? name : "Unknown Item " + itemId;
    }

    /** The sprite id of a view the server sends: the text tables map no view ids, so a view is drawn as sent. */
    public final int mapSlot(int id) {
        return id;
    }

    public final void setSelected(int slot, boolean on) {
        if (on) {
            selected.add(slot);
        } else {
            selected.remove(slot);
        }
    }
}
