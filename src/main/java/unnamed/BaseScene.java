/*
 * Battle sprite that can be built from position data or from a stats object; its copyFrom runs the
 * base copy first and then copies each stat field across.
 */
package unnamed;

public class BaseScene extends BattleSprite {
    public boolean enabled;
    public BaseScene(CharacterInfo info, int x, int y, int facing) {
        super(info, x, y, facing);
    }

    public BaseScene(SpriteStats stats) {
        this.copyFrom(stats);
    }

    @Override
    public final void copyFrom(SpriteStats stats) {
        super.copyFrom(stats);
        this.hp = stats.hp;
        this.maxHp = stats.maxHp;
        this.attack = stats.attack;
        this.defense = stats.defense;
        this.speed = stats.speed;
        this.level = stats.level;
        this.exp = stats.exp;
        this.skill = stats.skill;
        this.element = stats.element;
        this.decoder = stats.decoder;
        // The bit with value 2 in flags sets flipped: flags 3 gives true and flags 4 gives false;
        // the boolean is boxed because the field is an Object.
        this.flipped = (stats.flags & 2) != 0;
    }

    public Object attack;
    public Object decoder;
    public Object defense;
    public Object element;
    public Object exp;
    public Object flipped;
}
