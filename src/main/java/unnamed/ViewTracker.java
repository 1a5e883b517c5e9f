package unnamed;

import android.util.SparseArray;

/** The saved states of views, by id. */
public final class ViewTracker {
    public final SparseArray<Object> viewStates = new SparseArray<>();

    public final void reset() {
        viewStates.clear();
    }
}
