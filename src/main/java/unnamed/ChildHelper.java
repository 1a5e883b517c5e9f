package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The children of a RecyclerView less the hidden ones (views kept only while they animate out).
 * flags marks the hidden child indexes.
 */
public final class ChildHelper {
    public final ChildIndexer indexer;
    public final BitFlags flags = new BitFlags();
    public final ArrayList<View> hiddenViews = new ArrayList<>();

    public ChildHelper(ChildIndexer indexer) {
        this.indexer = indexer;
    }

    /** Index among all children of the index-th visible child. */
    private int getOffset(int index) {
        if (index < 0) {
            return -1;
        }
        int limit = indexer.getChildCount();
        int offset = index;
        while (offset < limit) {
            int diff = index - (offset - flags.countOnesBefore(offset));
            if (diff == 0) {
                while (flags.isSet(offset)) {
                    offset++;
                }
                return offset;
            }
            offset += diff;
        }
        return -1;
    }

    public final void addView(View child, int index, boolean hidden) {
        int offset = index < 0 ? indexer.getChildCount() : getOffset(index);
        flags.insert(offset, hidden);
        if (hidden) {
            hiddenViews.add(child);
        }
        indexer.addView(child, offset);
    }

    public final void attachViewToParent(View child, int index, ViewGroup.LayoutParams params, boolean hidden) {
        int offset = index < 0 ? indexer.getChildCount() : getOffset(index);
        flags.insert(offset, hidden);
        if (hidden) {
            hiddenViews.add(child);
        }
        indexer.attachViewToParent(child, offset, params);
    }

    public final void detachViewFromParent(int index) {
        int offset = getOffset(index);
        flags.remove(offset);
        indexer.detachViewFromParent(offset);
    }

    public final void removeView(View view) {
        int index = indexer.indexOfChild(view);
        if (index < 0) {
            return;
        }
        if (flags.remove(index)) {
            hideView(view);
        }
        indexer.removeAt(index);
    }

    public final void removeViewAt(int index) {
        int offset = getOffset(index);
        View view = indexer.getChildAt(offset);
        if (view == null) {
            return;
        }
        if (flags.remove(offset)) {
            hideView(view);
        }
        indexer.removeAt(offset);
    }

    public final int getChildCount() {
        return indexer.getChildCount() - hiddenViews.size();
    }

    public final View getChildAt(int index) {
        return indexer.getChildAt(getOffset(index));
    }

    public final int indexOfChild(View child) {
        int index = indexer.indexOfChild(child);
        if (index == -1 || flags.isSet(index)) {
            return -1;
        }
        return index - flags.countOnesBefore(index);
    }

    /** Marks an attached child hidden: it stays in the parent but not among the visible children. */
    public final void hide(View view) {
        int offset = indexer.indexOfChild(view);
        if (offset < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + view);
        }
        flags.set(offset);
        hiddenViews.add(view);
    }

    /** Ends the hiding of a view: it leaves the hidden views. */
    public final boolean hideView(View view) {
        return hiddenViews.remove(view);
    }

    public final void removeAllViewsUnfiltered() {
        flags.reset();
        hiddenViews.clear();
        for (int i = indexer.getChildCount() - 1; i >= 0; i--) {
            indexer.removeAt(i);
        }
    }
}
