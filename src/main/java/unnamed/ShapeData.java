package unnamed;

/**
 * The status of the player's homunculus, mercenary or pet: name, level, hp and sp, hunger and
 * intimacy.
 */
public final class ShapeData {
    public String nickname;
    public UnitType type;
    public UnitType unitType;
    public int slotId;
    /** The unit id of the homunculus or mercenary (0x0230, 0x029B). */
    public int ownerId;
    public int lvl;
    public int hp;
    public int maxHp;
    public int sp;
    public int maxSp;
    public short hunger;
    public short intimacy;
    public int mercFaith;
    /** No hotkey is made for the unit while set. */
    public boolean locked;
}
