package unnamed;

import java.util.HashMap;

/** Applies the effects of equipped items: keeps which effect shows in which slot. */
public final class EffectManager {
    public final HashMap<Integer, EquipEffect> bySlot = new HashMap<>();

    public final void apply(EquipEffect effect, EntryWrapper item, int slot) {
        bySlot.put(slot, effect);
    }
}
