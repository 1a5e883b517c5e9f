/*
 * Records the left and top edges of a view holder's item view into this object and returns it.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {
    public int left;
    public int top;

    public final ViewBounds capture(BaseViewHolder holder) {
        View v = holder.itemView;
        if (v == null) {
            new LayoutHelper().mutate();
            return new ViewBounds();
        }
        this.left = v.getLeft();
        if (v == null) {
            new ViewHelper().getPivotY();
            return new ViewBounds();
        }
        this.top = v.getTop();
        if (v == null) {
            new ErrorReporter().log();
            return new ViewBounds();
        }
        // Right and bottom are read but not stored; only left and top are kept.
        v.getRight();
        if (v == null) {
            new ActorView().recycle();
            return new ViewBounds();
        }
        v.getBottom();
        return this;
    }
}
