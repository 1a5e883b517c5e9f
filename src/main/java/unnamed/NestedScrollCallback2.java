/*
 * Declares five nested-scroll callbacks, for start, accept, pre-scroll, scroll and stop, each
 * taking a trailing int type argument.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback2 {

   boolean onStartNestedScroll(View child, View target, int axes, int type);

   void onStopNestedScroll(View target, int type);

   void onNestedScrollAccepted(View child, View target, int axes, int type);

   void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

   void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
