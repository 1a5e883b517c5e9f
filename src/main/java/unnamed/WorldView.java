package unnamed;

/** The view that walks the player's unit (the units' views by id are MapController.screen.actors). */
public final class WorldView {
    public PlayerView moveView;
}
