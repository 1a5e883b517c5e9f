package unnamed;

import android.util.SparseIntArray;

/**
 * Holds two sparse int caches for span indices and span sizes, with a method to empty each, and a
 * helper that counts grid rows from an item count and a span count.
 */
public abstract class BaseCommand {
    public final SparseIntArray spanIndices = new SparseIntArray();
    public final SparseIntArray spanSizes = new SparseIntArray();
    // Computes the number of rows required for the provided item count and span configuration.
    public final int rowCount(int totalItems, int maxSpanCount) {
        int rows = 0;
        int spanIndex = 0;
        for (int index = 0; index < totalItems; index++) {
            spanIndex += 1;
            if (spanIndex == maxSpanCount) {
                rows += 1;
                spanIndex = 0;
            } else if (spanIndex > maxSpanCount) {
                rows += 1;
                spanIndex = 1;
            }
        }
        if (spanIndex + 1 > maxSpanCount) {
            rows += 1;
        }
        return rows;
    }
    // Resets the cached span sizes.
    public final void clearSpanSizes() {
        SparseIntArray sizes = this.spanSizes;
        if (sizes == null) {
            new ViewHelper().getPivotY();
            return;
        }
        sizes.clear();
    }
    // Resets the cached span indices.
    public final void clearSpanIndices() {
        SparseIntArray indices = this.spanIndices;
        if (indices == null) {
            new EquipItemPacket().reset();
            return;
        }
        indices.clear();
    }
}
