package unnamed;

/** A unit moved: id, directions, from where to where. */
public final class MoveEvent {
    public final int id;
    public final int direction;
    public final byte bodyDirection;
    public final short y;
    public final short x;
    public final int toX;
    public final int toY;

    public MoveEvent(int id, int direction, byte bodyDirection, short y, short x, int toX, int toY) {
        this.id = id;
        this.direction = direction;
        this.bodyDirection = bodyDirection;
        this.y = y;
        this.x = x;
        this.toX = toX;
        this.toY = toY;
    }
}
