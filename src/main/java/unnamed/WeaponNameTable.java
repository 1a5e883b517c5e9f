package unnamed;

import java.util.HashMap;

/** Weapon sprite names by weapon type. */
public final class WeaponNameTable {
    public final HashMap<Integer, String> names = new HashMap<>();

    public String weaponNameOf(int type) {
        String name = names.get(type);
        return name != null ? name : "";
    }
}
