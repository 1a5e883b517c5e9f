package unnamed;

import java.util.Collection;
import java.util.TreeMap;

/** The player's skills by skill id, in id order. */
public final class CounterSet {
    public final TreeMap<Integer, ItemWrapper> entries = new TreeMap<>();

    public final ItemWrapper get(int id) {
        return entries.get(id);
    }

    public final void put(int id, ItemWrapper skill) {
        entries.put(id, skill);
    }

    public final Collection<ItemWrapper> wrappers() {
        return entries.values();
    }
}
