package unnamed;

/**
 * One pending adapter update of a RecyclerView: its kind (RecyclerState.CHANGE, REMOVE, INSERT),
 * the first position, the item count and an optional payload.
 */
public final class RecyclerViewItem {
    public int kind;
    public int position;
    public int count;
    public Object payload;

    public RecyclerViewItem(int kind, int position, int count, Object payload) {
        this.kind = kind;
        this.position = position;
        this.count = count;
        this.payload = payload;
    }
}
