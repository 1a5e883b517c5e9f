/*
 * Gives uniform access to a container's children, their indices and adapter positions.
 */
package unnamed;

import android.view.View;

public interface ChildrenAccessor {
    int getChildCount();

    View getChildAt(int paramInt);

    int getPositionForView(View paramView);

   int indexOf(View child);

    int getFirstPosition();
}
