package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item animator listener of a RecyclerView (see ItemAnimatorBase.animateHolder).
 */
public final class RecyclerAnimatorListener implements ChildListHolder2 {
    public final RecyclerView recyclerView;

    public RecyclerAnimatorListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
