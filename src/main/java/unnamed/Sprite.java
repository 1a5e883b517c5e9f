package unnamed;

/** A thing shown on the map: the unit it shows, if any, and its cell. */
public class Sprite {
    public BattleSprite battleSprite;
    public int x;
    public int y;

    public final BattleSprite getBattleSprite() {
        return battleSprite;
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
