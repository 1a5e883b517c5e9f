package unnamed;

/**
 * The status of the player's homunculus, mercenary or pet: name, level, hp and sp, hunger and
 * intimacy, where it stands and its on-screen box.
 */
public final class ShapeData {
    public String nickname;
    public UnitType type;
    public UnitType unitType;
    public int slotId;
    public int ownerId;
    public int index;
    public int lvl;
    public int hp;
    public int maxHp;
    public int sp;
    public int maxSp;
    public int hunger;
    public int intimacy;
    public int mercFaith;
    public int mapId;
    public int posX;
    public int posY;
    public int hpX;
    public int left;
    public int top;
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public short typeCode;
    public short statusCode;
    public int cellIndex;
    /** No hotkey is made for the unit while set. */
    public boolean locked;
}
