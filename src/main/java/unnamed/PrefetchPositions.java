/*
 * Collects RecyclerView prefetch candidates as (layout position, pixel distance) pairs packed into
 * one int array. collect clears the pairs and asks the layout manager to add positions through
 * addPosition. In scroll mode it passes the item count, and otherwise the stored velocities. If
 * more pairs were gathered than the layout manager's prefetchCount, collect raises that count and
 * dispatches the recycler. containsPosition tests whether a layout position is among the gathered
 * pairs.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class PrefetchPositions implements PrefetchCallback {
    /**
     * Even indices hold layout positions and odd indices hold pixel distances; only the first
     * count * 2 slots are meaningful.
     */
    public int[] positions;
    public int count;
    public int viewVelocityX;
    public int viewVelocityY;

    public final void collect(RecyclerView view, boolean isScroll) {
        // The count is reset and the slots are cleared to -1, but the array's capacity is kept for
        // later calls.
        count = 0;
        if (positions != null)
            Arrays.fill(positions, -1);
        var lm = view._͔̃̽;
        // Without either required view field, or with a layout manager that is missing or
        // disabled, nothing is collected.
        if (view._̭̇ۦ == null || lm == null || !lm.enabled)
            return;
        if (isScroll) {
            if (view._̹̼͔ == null) {
                new Api29Impl().checkState();
                return;
            }
            // Scroll-mode prefetch runs only while the checked object reports it is not ready.
            if (!view._̹̼͔.isReady()) {
                if (view._̭̇ۦ == null) {
                    new ViewHelper().getRotation();
                    return;
                }
                final int adapterCount = view._̭̇ۦ.getItemCount();
                if (lm == null) {
                    new ActivityCallbacks2().onActivityStarted(new Activity());
                    return;
                }
                lm.prefetch(adapterCount, this);
            }
        }
        else if (!view._̰̲ͅ()) {
            if (lm == null) {
                new ByteUtils().getId();
                return;
            }
            lm.collectAdjacent(viewVelocityX, viewVelocityY, view._̘͛ͤ, this);
        }
        // prefetchCount only grows here. A later call that gathers fewer pairs leaves it and the
        // immediate flag unchanged.
        if (count > lm.prefetchCount) {
            lm.prefetchCount = count;
            lm.immediate = isScroll;
            if (view.mRecycler == null) {
                new PaintStyle().getFillAlpha();
                return;
            }
            view.mRecycler.dispatch();
        }
    }

    public final void addPosition(int layoutPos, int pixelDist) {
        if (layoutPos < 0)throw new IllegalArgumentException("Layout positions must be non-negative");
        if (pixelDist < 0)throw new IllegalArgumentException("Pixel distance must be non-negative");
        // Pair n starts at index 2n. Storage starts at 4 slots, enough for 2 pairs. Adding a third
        // pair, with count 2 and storagePos 4, doubles the array to 8 slots, and the copied-over
        // slots keep their values.
        var storagePos = count * 2;
        if (positions == null) {
            positions = new int[4];
            Arrays.fill(positions, -1);
        } else if (storagePos >= positions.length) {
            final int[] oldPositions = positions;
            positions = new int[storagePos * 2];
            System.arraycopy(oldPositions, 0, positions, 0, oldPositions.length);
        }
        positions[storagePos] = layoutPos;
        positions[storagePos+1] = pixelDist;
        count++;
    }

    public final boolean containsPosition(int position) {
        if (positions != null) {
            int limit = count * 2;
            // Only layout-position slots within the current count are scanned, so stale values
            // beyond count are never matched.
            for (int i = 0; i < limit; i += 2)
                if (positions[i] == position)
                    return true;
        }
        return false;
    }
}
