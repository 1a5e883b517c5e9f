package androidx.recyclerview.widget;

// Stand-in for AndroidX LinearLayoutManager (the published one lacks the members the code calls): lays a
// RecyclerView's items out in rows (one item a row, or spanCount items for GridLayoutManager) along its
// orientation, taking the holders from the RecyclerView's Recycler, and scrolls them by pixels.

import android.content.Context;
import android.graphics.PointF;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseViewHolder;
import unnamed.ChildContainer;
import unnamed.LayoutHelper2;
import unnamed.PointProvider;
import unnamed.PrefetchCallback;

public class LinearLayoutManager extends ChildContainer implements PointProvider {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public int orientation = VERTICAL;
    public boolean reverseLayout;
    int spanCount = 1;
    /** Pixels scrolled from the start of the first row. */
    private int scrollOffset;
    private int laidOutCount;
    private int lastCross = -1;
    private final SparseIntArray rowSizes = new SparseIntArray();
    private final SparseArray<BaseViewHolder> measured = new SparseArray<>();

    public LinearLayoutManager() {
    }

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public boolean _͎̜̠() {
        return orientation == VERTICAL;
    }

    public boolean _̈͑̿() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return _͎̜̠();
    }

    @Override
    public boolean canScrollHorizontally() {
        return _̈͑̿();
    }

    /** The first two items from the first one shown. */
    @Override
    public void prefetch(int itemCount, PrefetchCallback callback) {
        int first = getChildCount() == 0 ? 0 : getChildPosition(getChildAt(0));
        for (int i = first; i < Math.min(itemCount, first + 2); i++) {
            callback.addPosition(i, 0);
        }
    }

    /** The item beyond the edge the scroll moves towards, with its distance from the visible side. */
    @Override
    public void collectAdjacent(int dx, int dy, LayoutHelper2 state, PrefetchCallback callback) {
        int delta = vertical() ? dy : dx;
        if (delta == 0 || getChildCount() == 0) {
            return;
        }
        View edge = getChildAt(delta > 0 ? getChildCount() - 1 : 0);
        int position = getChildPosition(edge) + ((delta > 0) != reverseLayout ? 1 : -1);
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int distance;
        if (delta > 0) {
            distance = vertical() ? getDecoratedBottom(edge) - (containerBottom - getPaddingBottom())
                    : getDecoratedRight(edge) - (containerEnd - getPaddingEnd());
        } else {
            distance = vertical() ? getContainerTop() - getDecoratedTop(edge) : getContainerStart() - getDecoratedLeft(edge);
        }
        callback.addPosition(position, Math.max(0, distance));
    }

    /** Direction a smooth scroll takes towards a position. */
    @Override
    public PointF pointAt(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        int direction = (targetPosition < getChildPosition(getChildAt(0))) != reverseLayout ? -1 : 1;
        return vertical() ? new PointF(0, direction) : new PointF(direction, 0);
    }

    public boolean _̮̫̒() {
        return false;
    }

    /** The RecyclerView asks its items' size when a side wraps its content. */
    public boolean _̳̀̔() {
        return true;
    }

    public void _͈̤̝(boolean reverse) {
        if (reverse != reverseLayout) {
            reverseLayout = reverse;
            if (parent != null) {
                parent.requestLayout();
            }
        }
    }

    public int _̧̞͝(Object state) {
        return scrollOffset;
    }

    public int _̤̿̔(Object state) {
        return parent == null ? 0 : space();
    }

    /** Estimated from the rows measured so far. */
    public int _̳͎͟(Object state) {
        int known = 0, n = rowSizes.size();
        for (int i = 0; i < n; i++) {
            known += rowSizes.valueAt(i);
        }
        int rows = (laidOutCount + spanCount - 1) / spanCount;
        return n == 0 ? 0 : Math.max(known * rows / n, _̧̞͝(state) + _̤̿̔(state));
    }

    public void _ͩ̐ͪ(Object state) {
        laidOutCount = getItemCount();
    }

    /** No extra space is laid out beyond the visible one. */
    public void _̾͋ͩ(Object state, int[] extra) {
        extra[0] = 0;
        extra[1] = 0;
    }

    private boolean vertical() {
        return orientation == VERTICAL;
    }

    private int space() {
        return vertical() ? parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom()
                : parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
    }

    /** Room across the rows; the measured row sizes are dropped when it changes. */
    private int crossSpace(int width, int height) {
        int cross = vertical() ? width - parent.getPaddingLeft() - parent.getPaddingRight()
                : height - parent.getPaddingTop() - parent.getPaddingBottom();
        if (cross != lastCross) {
            rowSizes.clear();
            lastCross = cross;
        }
        return cross;
    }

    /** The bound and measured holder shown at an index (indexes run backwards in a reverse layout). */
    private BaseViewHolder obtain(int index, int count, int cross) {
        BaseViewHolder holder = measured.get(index);
        if (holder == null) {
            holder = parent.mRecycler.getForPrefetch(reverseLayout ? count - 1 - index : index, Long.MAX_VALUE);
            View view = holder.itemView;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int margins = vertical() ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int crossSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(Math.max(0, cross / spanCount), View.MeasureSpec.EXACTLY),
                    margins, vertical() ? lp.width : lp.height);
            int main = vertical() ? lp.height : lp.width;
            if (main == ViewGroup.LayoutParams.MATCH_PARENT && space() > 0) {
                main = space() - (vertical() ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin);
            }
            int mainSpec = main >= 0 ? View.MeasureSpec.makeMeasureSpec(main, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (vertical()) {
                view.measure(crossSpec, mainSpec);
            } else {
                view.measure(mainSpec, crossSpec);
            }
            measured.put(index, holder);
        }
        return holder;
    }

    private int rowSize(int row, int count, int cross) {
        int size = rowSizes.get(row, -1);
        if (size < 0) {
            size = 0;
            for (int i = row * spanCount; i < Math.min(count, (row + 1) * spanCount); i++) {
                View view = obtain(i, count, cross).itemView;
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                size = Math.max(size, vertical() ? view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                        : view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            rowSizes.put(row, size);
        }
        return size;
    }

    /** Holders measured but not shown go back to the recycler. */
    private void releaseMeasured() {
        releaseRows(0, Integer.MAX_VALUE);
        measured.clear();
    }

    private void releaseRows(int from, int to) {
        for (int i = measured.size() - 1; i >= 0; i--) {
            BaseViewHolder holder = measured.valueAt(i);
            int row = measured.keyAt(i) / spanCount;
            if (row >= from && row < to && holder.itemView.getParent() == null) {
                if ((holder.flags & BaseViewHolder.FLAG_RETURNED_FROM_SCRAP) != 0) {
                    holder.flags &= ~BaseViewHolder.FLAG_RETURNED_FROM_SCRAP;
                    parent.removeDetachedView(holder.itemView, false);
                }
                parent.mRecycler.recycleViewHolderInternal(holder, true);
                measured.removeAt(i);
            }
        }
    }

    /** Size of the RecyclerView: a side that is not exact wraps the rows, within what the spec allows. */
    public int[] measure(int widthSpec, int heightSpec) {
        int w = View.MeasureSpec.getSize(widthSpec), h = View.MeasureSpec.getSize(heightSpec);
        int mainSpec = vertical() ? heightSpec : widthSpec;
        if (View.MeasureSpec.getMode(mainSpec) != View.MeasureSpec.EXACTLY) {
            int cross = crossSpace(w, h), count = getItemCount();
            int limit = View.MeasureSpec.getMode(mainSpec) == View.MeasureSpec.AT_MOST ? View.MeasureSpec.getSize(mainSpec) : Integer.MAX_VALUE;
            int total = vertical() ? parent.getPaddingTop() + parent.getPaddingBottom() : parent.getPaddingLeft() + parent.getPaddingRight();
            for (int row = 0; row * spanCount < count && total < limit; row++) {
                total += rowSize(row, count, cross);
            }
            releaseMeasured();
            total = Math.min(total, limit);
            if (vertical()) {
                h = total;
            } else {
                w = total;
            }
        }
        return new int[] {w, h};
    }

    /** Starts again from the first item. */
    public void reset() {
        scrollOffset = 0;
        rowSizes.clear();
        if (parent != null) {
            parent.requestLayout();
        }
    }

    /** Prefetching follows whether a state is given. */
    public void setItemPrefetchEnabled(LayoutHelper2 state) {
        enabled = state != null;
    }

    /** Shows the last of the state's items. */
    public void setStackFromEnd(LayoutHelper2 state) {
        if (parent != null && state.getItemCount() > 0) {
            scrollToPosition(state.getItemCount() - 1);
        }
    }

    /** The state follows the list: its item count is set now. */
    public void setScrollListener(LayoutHelper2 state) {
        state.itemCount = getItemCount();
    }

    /** Scrolls so that the row of a position starts the visible space. */
    public void scrollToPosition(int position) {
        int count = getItemCount(), cross = crossSpace(parent.getWidth(), parent.getHeight());
        int index = Math.max(0, Math.min(count - 1, reverseLayout ? count - 1 - position : position));
        scrollOffset = 0;
        for (int row = 0; row < index / spanCount; row++) {
            scrollOffset += rowSize(row, count, cross);
        }
        releaseMeasured();
        parent.requestLayout();
    }

    /** Pixels scrolled by (positive: towards the last items), after clamping to the items' extent. */
    public int scrollBy(int delta) {
        int before = scrollOffset;
        scrollOffset = Math.max(0, scrollOffset + delta);
        layoutChildren();
        return scrollOffset - before;
    }

    /** Lays the rows that show at the current scroll offset out, reusing the holders shown before. */
    public void layoutChildren() {
        RecyclerView rv = parent;
        int count = getItemCount(), space = space(), cross = crossSpace(rv.getWidth(), rv.getHeight());
        containerEnd = rv.getWidth();
        containerBottom = rv.getHeight();
        if (rv._́͂̄ || rv._̘͛ͤ._̲̄͝) {
            rowSizes.clear();
        }
        for (int i = rv.mChildHelper.getChildCount() - 1; i >= 0; i--) {
            View view = rv.mChildHelper.getChildAt(i);
            BaseViewHolder holder = RecyclerView._̄͛̅(view);
            rv.mChildHelper.detachViewFromParent(i);
            if (holder.isInvalid()) {
                rv.removeDetachedView(view, false);
                rv.mRecycler.recycleViewHolderInternal(holder, false);
            } else {
                if (view.isLayoutRequested()) {
                    rowSizes.delete((reverseLayout ? count - 1 - holder.position : holder.position) / spanCount);
                }
                rv.mRecycler.scrapView(view);
            }
        }
        int rows = (count + spanCount - 1) / spanCount;
        int row = 0, start = -scrollOffset;
        while (row < rows && start + rowSize(row, count, cross) <= 0) {
            start += rowSize(row, count, cross);
            releaseRows(row, ++row);
        }
        int end = start, last = row;
        while (last < rows && end < space) {
            end += rowSize(last, count, cross);
            last++;
        }
        if (last == rows && end < space && scrollOffset > 0) {
            int back = Math.min(scrollOffset, space - end);
            scrollOffset -= back;
            start += back;
            while (row > 0 && start > 0) {
                row--;
                start -= rowSize(row, count, cross);
            }
        }
        int lead = vertical() ? rv.getPaddingTop() : rv.getPaddingLeft();
        int side = vertical() ? rv.getPaddingLeft() : rv.getPaddingTop();
        for (int r = row; r < last; r++) {
            for (int i = r * spanCount; i < Math.min(count, (r + 1) * spanCount); i++) {
                BaseViewHolder holder = obtain(i, count, cross);
                View view = holder.itemView;
                if ((holder.flags & BaseViewHolder.FLAG_RETURNED_FROM_SCRAP) != 0) {
                    holder.flags &= ~BaseViewHolder.FLAG_RETURNED_FROM_SCRAP;
                    rv.mChildHelper.attachViewToParent(view, -1, view.getLayoutParams(), false);
                } else {
                    rv.mChildHelper.addView(view, -1, false);
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int a = lead + start + (vertical() ? lp.topMargin : lp.leftMargin);
                int b = side + (i - r * spanCount) * cross / spanCount + (vertical() ? lp.leftMargin : lp.topMargin);
                if (vertical()) {
                    view.layout(b, a, b + view.getMeasuredWidth(), a + view.getMeasuredHeight());
                } else {
                    view.layout(a, b, a + view.getMeasuredWidth(), b + view.getMeasuredHeight());
                }
            }
            start += rowSize(r, count, cross);
        }
        releaseMeasured();
        while (!rv.mRecycler.attachedScrap.isEmpty()) {
            BaseViewHolder holder = rv.mRecycler.attachedScrap.get(0);
            rv.mRecycler.unscrapView(holder.itemView);
            rv.removeDetachedView(holder.itemView, false);
            rv.mRecycler.recycleViewHolderInternal(holder, true);
        }
    }
}
