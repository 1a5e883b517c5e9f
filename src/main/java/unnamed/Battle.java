package unnamed;

import java.util.HashMap;

/** The player's cart: its items (null while the player has no cart). */
public final class Battle {
    public HashMap<Integer, EntryWrapper> items;
    /** Hit effects waiting to be drawn on the map. */
    public final java.util.LinkedList<Effect2> effects = new java.util.LinkedList<>();

    public final boolean canTrade() {
        return items != null;
    }
}
