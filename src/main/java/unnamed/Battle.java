package unnamed;

import java.util.LinkedList;

/** canTrade: whether the player has a cart (its room, sent by 0x0121). */
public final class Battle {
    /** Hit effects waiting to be drawn on the map. */
    public final LinkedList<Effect2> effects = new LinkedList<>();

    public final boolean canTrade() {
        return ClientMain.player.option > 0;
    }
}
