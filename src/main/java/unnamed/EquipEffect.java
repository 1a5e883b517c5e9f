package unnamed;

import java.util.HashMap;

/** A visual effect an equipped item shows; effects are registered by effect id. */
public final class EquipEffect {
    public static final HashMap<Integer, EquipEffect[]> BY_ID = new HashMap<>();
    public int id;

    public static EquipEffect[] forId(int effectId) {
        EquipEffect[] effects = BY_ID.get(effectId);
        return effects != null ? effects : new EquipEffect[0];
    }
}
