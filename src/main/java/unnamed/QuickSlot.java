package unnamed;

/** A quick slot of the HUD: what it holds (type and id). */
public final class QuickSlot {
    public int type;
    public int id;
}
