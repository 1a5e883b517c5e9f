package unnamed;

import java.util.HashMap;

/** Item names by item id: the name shown when identified, and the one shown before. */
public final class ItemDatabase {
    public final HashMap<Integer, String[]> names = new HashMap<>();

    public final String getName(int id, boolean identified) {
        String[] pair = names.get(id);
        if (pair == null) {
            return "Unknown Item";
        }
        return identified ? pair[1] : pair[0];
    }
}
