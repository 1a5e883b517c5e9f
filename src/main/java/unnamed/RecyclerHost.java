package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The accessibility delegate of a RecyclerView; itemDelegate serves its item views.
 */
public final class RecyclerHost extends BaseAccessibilityDelegate {
    public final RecyclerView recyclerView;
    public final ItemAccessibilityDelegate itemDelegate;

    public RecyclerHost(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.itemDelegate = new ItemAccessibilityDelegate(this);
    }

    /** While adapter updates wait for a layout pass, positions are not to be trusted. */
    public final boolean isDisabled() {
        RecyclerState state = recyclerView._̹̼͔;
        return !recyclerView.isLaidOut() || state != null && state.isReady();
    }
}
