package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of a RecyclerView's layout managers: the RecyclerView it lays out (parent), its prefetch
 * figures and the geometry its scrollers and helpers read.
 */
public abstract class ChildContainer {
    public RecyclerView parent;
    public boolean enabled = true;
    public int prefetchCount;
    public boolean immediate;
    /** The smooth scroller running on the list. */
    public Object target;
    /** Width and height of the RecyclerView at the last layout. */
    public int containerEnd;
    public int containerBottom;

    /** Adds the positions to prefetch when this list is shown nested in another. */
    public abstract void prefetch(int itemCount, PrefetchCallback callback);

    /** Adds the position that a scroll by dx, dy brings in next. */
    public abstract void collectAdjacent(int dx, int dy, LayoutHelper2 state, PrefetchCallback callback);

    public abstract boolean canScrollHorizontally();

    public abstract boolean canScrollVertically();

    public final int getItemCount() {
        RecyclerAdapter adapter = parent == null ? null : parent.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public final int getChildCount() {
        return parent == null ? 0 : parent.mChildHelper.getChildCount();
    }

    public final View getChildAt(int index) {
        return parent.mChildHelper.getChildAt(index);
    }

    public final int getChildPosition(View view) {
        return RecyclerView._̄͛̅(view).getPosition();
    }

    private static ItemLayoutParams params(View view) {
        return (ItemLayoutParams) view.getLayoutParams();
    }

    public final int getDecoratedLeft(View view) {
        return view.getLeft() - params(view).insets.left;
    }

    public final int getDecoratedTop(View view) {
        return view.getTop() - params(view).insets.top;
    }

    public final int getDecoratedRight(View view) {
        return view.getRight() + params(view).insets.right;
    }

    public final int getDecoratedBottom(View view) {
        return view.getBottom() + params(view).insets.bottom;
    }

    public final int getContainerStart() {
        return parent == null ? 0 : parent.getPaddingLeft();
    }

    public final int getContainerTop() {
        return parent == null ? 0 : parent.getPaddingTop();
    }

    public final int getPaddingEnd() {
        return parent == null ? 0 : parent.getPaddingRight();
    }

    public final int getPaddingBottom() {
        return parent == null ? 0 : parent.getPaddingBottom();
    }

    /** Tells accessibility services the row and column of an item. */
    public final void initializeNodeInfo(View host, AccessNode info) {
        ViewGroup.LayoutParams lp = host.getLayoutParams();
        if (!(lp instanceof ItemLayoutParams) || ((ItemLayoutParams) lp).viewHolder == null) {
            return;
        }
        int position = ((ItemLayoutParams) lp).viewHolder.getPosition();
        boolean vertical = canScrollVertically();
        info.info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                vertical ? position : 0, 1, vertical ? 0 : position, 1, false, false));
    }
}
