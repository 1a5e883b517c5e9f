/*
 * Holds the scroll target and velocity for a RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public boolean immediate;
    public int viewVelocity;
    public int distance;
    public RecyclerView view;
    public int position;

    /**
     * Restores all five fields to their defaults and drops the view reference, so the object can
     * be reused for the next scroll.
     */
    public final void reset() {
        immediate = false;
        viewVelocity = 0;
        distance = 0;
        view = null;
        position = 0;
    }
}
