package unnamed;

/** A character on the map (the player's own unit too); {@code flag} marks it sitting (0x008A: action 2 sits it down, 3 stands it up). */
public class PlayerSprite extends BaseScene {
    public boolean flag;

    public PlayerSprite(CharacterInfo info, int x, int y, int facing) {
        super(info, x, y, facing);
    }

    public PlayerSprite(SpriteStats stats) {
        super(stats);
    }
}
