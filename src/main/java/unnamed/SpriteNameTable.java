package unnamed;

import java.util.HashMap;

/** Sprite (folder) names by job or class number, and the suffix of weapon trail sprites. */
public final class SpriteNameTable {
    public final HashMap<Integer, String> names = new HashMap<>();
    public String suffix = "_검광";

    public String spriteNameOf(int id) {
        String name = names.get(id);
        return name != null ? name : "";
    }

    public String spriteNameOf(short id) {
        return spriteNameOf((int) id);
    }
}
