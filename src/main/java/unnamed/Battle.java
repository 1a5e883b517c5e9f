package unnamed;

import java.util.HashMap;
import java.util.LinkedList;

/** The player's cart: items (0x0A05 reads them, null until set); canTrade: whether the player has a cart (its room, sent by 0x0121). */
public final class Battle {
    public HashMap<Integer, EntryWrapper> items;
    /** Hit effects waiting to be drawn on the map. */
    public final LinkedList<Effect2> effects = new LinkedList<>();

    public final boolean canTrade() {
        return ClientMain.player.option > 0;
    }
}
