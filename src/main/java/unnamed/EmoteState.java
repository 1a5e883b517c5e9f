package unnamed;

/**
 * The state of a companion as the server reports it (item, two values, layer, place); {@code local} marks
 * one owned by this player, and it is ready once it has an item id.
 */
public final class EmoteState {
    public int itemId;
    public int itemA;
    public int itemB;
    public int layer;
    public int x;
    public int y;
    public int dir;
    public boolean local;

    public EmoteState() {
    }

    public EmoteState(StateReader reader) {
    }

    public EmoteState(short itemId, short itemA, short itemB, short x, short y, boolean local) {
        this.itemId = itemId;
        this.itemA = itemA;
        this.itemB = itemB;
        this.x = x;
        this.y = y;
        this.local = local;
    }

    public void apply(short id, int layer, short x, short y, short dir, boolean local) {
        this.itemId = id;
        this.layer = layer;
        this.x = x;
        this.y = y;
        this.dir = dir;
        this.local = local;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isReady() {
        return itemId != 0;
    }
}
