package unnamed;

import java.util.HashMap;

/** Monster names by id. */
public final class MonsterTable {
    public final HashMap<Integer, String> names = new HashMap<>();

    public final String get(int id) {
        String name = names.get(id);
        return name != null ? name : "Monster " + id;
    }
}
