package unnamed;

import java.util.HashMap;

/** Sprite file names of items shown on the ground, by item id (with a female variant where there is one). */
public final class ItemSpriteTable {
    public final HashMap<Integer, String> names = new HashMap<>();
    public final HashMap<Integer, String> femaleNames = new HashMap<>();

    public String fileNameOf(int itemId, boolean female) {
        String name = female ? femaleNames.get(itemId) : null;
        return name != null ? name : names.get(itemId);
    }
}
