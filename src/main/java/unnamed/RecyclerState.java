package unnamed;

import java.util.ArrayList;

/**
 * The adapter updates of a RecyclerView that wait for its next layout pass; bits holds the
 * kinds queued since the last reset.
 */
public final class RecyclerState {
    public static final int CHANGE = 1;
    public static final int REMOVE = 2;
    public static final int INSERT = 4;

    public final ArrayList<RecyclerViewItem> items = new ArrayList<>();
    public int bits;

    public final RecyclerViewItem create$db_release(int kind, int position, int count, Object payload) {
        return new RecyclerViewItem(kind, position, count, payload);
    }

    /** True while updates are queued. */
    public final boolean isReady() {
        return !items.isEmpty();
    }

    public final void reset() {
        items.clear();
        bits = 0;
    }
}
