package unnamed;

import java.util.HashMap;

/** The views of the world's units by id, and the one that walks the player's unit. */
public final class WorldView {
    public final HashMap<Integer, ActorView> sprites = new HashMap<>();
    public PlayerView moveView;
}
