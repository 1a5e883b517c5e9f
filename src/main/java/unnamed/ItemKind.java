package unnamed;

/** The kinds of item slots (ints standing for an enum: ordinal + 1). */
public final class ItemKind {
    public static final int ITEM = 1;
    public static final int SKILL = 2;
    public static final int AMMO = 3;
}
