package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Edges of the children of a layout manager along one axis (HORIZONTAL 0 or VERTICAL 1),
 * margins included, and the space between the paddings of its RecyclerView.
 */
public final class ChildEdgeHelper {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final ChildContainer layout;
    public final int orientation;

    public ChildEdgeHelper(ChildContainer layout, int orientation) {
        this.layout = layout;
        this.orientation = orientation;
    }

    public final int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return orientation == HORIZONTAL ? layout.getDecoratedLeft(view) - lp.leftMargin
                : layout.getDecoratedTop(view) - lp.topMargin;
    }

    public final int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return orientation == HORIZONTAL ? layout.getDecoratedRight(view) + lp.rightMargin
                : layout.getDecoratedBottom(view) + lp.bottomMargin;
    }

    public final int getStartAfterPadding() {
        RecyclerView parent = layout.parent;
        if (parent == null) {
            return 0;
        }
        return orientation == HORIZONTAL ? parent.getPaddingLeft() : parent.getPaddingTop();
    }

    public final int getEndAfterPadding() {
        RecyclerView parent = layout.parent;
        if (parent == null) {
            return 0;
        }
        return orientation == HORIZONTAL ? parent.getWidth() - parent.getPaddingRight()
                : parent.getHeight() - parent.getPaddingBottom();
    }

    public final int getTotalSpace() {
        return getEndAfterPadding() - getStartAfterPadding();
    }
}
