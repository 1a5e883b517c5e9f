package unnamed;

import java.util.HashMap;

/** The homunculus' skills by skill id (0x239 adds or updates one). */
public final class EmoteStateMap {
    public final HashMap<Integer, ItemWrapper> states = new HashMap<>();

    public final ItemWrapper getState(int skillId) {
        return states.get(skillId);
    }

    public final void putState(int skillId, ItemWrapper skill) {
        states.put(skillId, skill);
    }
}
