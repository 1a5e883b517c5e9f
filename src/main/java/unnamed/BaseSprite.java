package unnamed;

import android.graphics.Point;

/**
 * A unit on the map: its kind, ids and place (x, y in cells; offset/position within the cell in hundredths).
 */
public class BaseSprite extends Actor implements Cloneable {
    /** A copy of the unit (its layer is rebuilt from the copy off the map thread). */
    public BaseSprite getTiles() throws CloneNotSupportedException {
        return (BaseSprite) clone();
    }
    public UnitType unitType;
    /** Set when the unit left the map; priority and targetId of a summon's current order. */
    public boolean removed;
    public int priority, targetId;
    public int unitClass;
    public int classId;
    public int typeIndex;
    public int state;
    public byte dir;
    public int x;
    public int y;
    public Point offset = new Point();
    public Point position = offset;
    public Point origin = new Point();
    public Point targetPos = new Point();
    public int level;
    public int slot;
    public int zOrder;
    public int cellId;

    public BaseSprite() {
    }

    public BaseSprite(UnitType type, int id, int unitClass, int state, int dir, int x, int y) {
        this.type = this.unitType = type;
        this.id = id;
        this.unitClass = this.classId = this.typeIndex = unitClass;
        this.state = state;
        this.dir = (byte) dir;
        place(x, y, 0, 0);
    }

    /** A unit made from a stats record: an actor with battle values (a character one that can sit), its name not known yet (state 1: a tap asks for it). */
    public static BaseSprite fromStats(SpriteStats stats) {
        BaseScene unit = stats.kind == 0 ? new PlayerSprite(stats) : new BaseScene(stats);
        unit.state = 1;
        return unit;
    }

    public void copyFrom(SpriteStats stats) {
        applyStats(stats);
    }

    /** The unit kinds by the kind byte of the unit packets (an event NPC is an NPC). */
    static final UnitType[] KINDS = {UnitType.PC, UnitType.NPC, UnitType.ITEM, UnitType.SKILL, UnitType.UNKNOWN, UnitType.MOB,
            UnitType.NPC, UnitType.PET, UnitType.HOM, UnitType.MER, UnitType.ELEM};

    public void applyStats(SpriteStats stats) {
        id = stats.id;
        type = unitType = stats.kind >= 0 && stats.kind < KINDS.length ? KINDS[stats.kind] : UnitType.UNKNOWN;
        unitClass = classId = typeIndex = stats.job;
        dir = (byte) stats.dir;
        place(stats.position.x, stats.position.y, offset.x, offset.y);
    }

    public void update(SpriteStats stats) {
        copyFrom(stats);
    }

    public final void place(int cellX, int cellY, int offX, int offY) {
        x = cellX;
        y = cellY;
        offset.set(offX, offY);
        targetPos.set(cellX, cellY);
    }

    public final void moveTo(int cellX, int cellY, int offX, int offY) {
        place(cellX, cellY, offX, offY);
    }

    public final boolean isBattle() {
        return this instanceof BattleSprite;
    }

    public final boolean hasBattle() {
        return isBattle();
    }

    public final boolean hasBattleData() {
        return isBattle();
    }

    public final BattleSprite battleSprite() {
        return isBattle() ? (BattleSprite) this : null;
    }

    public final BattleSprite getBattle() {
        return battleSprite();
    }

    public final BattleSprite getBattleData() {
        return battleSprite();
    }

    public final BattleSprite getCurrentBattle() {
        return battleSprite();
    }

    public final BattleSprite getInfo() {
        return battleSprite();
    }

    public final BattleSprite getSprite() {
        return battleSprite();
    }

    public final BattleSprite getDef() {
        return battleSprite();
    }

    public final BattleSprite toBattleSprite() {
        return battleSprite();
    }

    public final BaseScene getScene() {
        return this instanceof BaseScene ? (BaseScene) this : null;
    }

    public final Tile tile() {
        return this instanceof Tile ? (Tile) this : null;
    }

    public final <T> T lookup(Class<T> kind) {
        return kind.isInstance(this) ? kind.cast(this) : null;
    }

    public final <T> T getComponent(Class<T> kind) {
        return lookup(kind);
    }

    /** Units shown with a board (battle units that are not scenes). */
    public boolean isBoard() {
        return isBattle() && !(this instanceof SceneState);
    }

    public boolean isAlive() {
        return true;
    }

    public boolean isInteractive() {
        return type == UnitType.NPC;
    }

    /** The unit's guild (id = guild id, value = emblem version), made on first use. */
    public CellEntry entry;

    public CellEntry getEntry() {
        if (entry == null) {
            entry = new CellEntry();
        }
        return entry;
    }

    public ItemInfo getItemInfo() {
        ItemInfo info = new ItemInfo();
        info.level = level;
        return info;
    }

    public UnitInfo getUnitInfo() {
        UnitInfo info = new UnitInfo();
        info.unitClass = unitClass;
        return info;
    }

    public int mode;

    /** This unit as a battle unit, or null when it is none. */
    public final BattleSprite getBattleSprite() {
        return this instanceof BattleSprite ? (BattleSprite) this : null;
    }
}
