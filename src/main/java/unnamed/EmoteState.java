package unnamed;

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

    /** A skill as 0x0B31 adds it: id, type flags, level, sp cost, range, whether it can be raised (as 0x0147's). */
    public EmoteState(StateReader reader) {
        TileEntry skill = reader.skill;
        this.itemId = skill.id;
        this.itemA = skill.flags;
        this.itemB = skill.value;
        this.x = skill.count;
        this.y = skill.amount;
        this.local = skill.members != 0;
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
