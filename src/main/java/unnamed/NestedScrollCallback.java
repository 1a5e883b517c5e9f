package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollCallback2 {

    // Nested scroll step; the last argument receives the consumed distances.
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

}
