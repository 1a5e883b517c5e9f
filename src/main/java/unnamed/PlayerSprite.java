package unnamed;

/** A player character; {@code flag} marks one shown in its alternate (mounted) form. */
public final class PlayerSprite extends BattleSprite {
    public boolean flag;
}
