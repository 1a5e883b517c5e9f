package unnamed;

import java.util.HashMap;

/** The player's cart: its items (null while the player has no cart). */
public final class Battle {
    public HashMap<Integer, EntryWrapper> items;

    public final boolean canTrade() {
        return items != null;
    }
}
