package unnamed;

/** A signboard placed on a map: map name, tile position, icon and height offset. */
public final class Placement {
    public String label;
    public int tileX;
    public int tileY;
    public int iconId;
    public int offset;
}
