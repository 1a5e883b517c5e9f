/*
 * Holds the anchor state for one StaggeredGridLayoutManager layout pass: position, pixel
 * coordinate, direction and per-span offsets. reset returns every field to an unset value, and
 * updateAnchor takes the coordinate from the manager's ChildEdgeHelper.
 */
package unnamed;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class StaggeredLayoutHelper {
	public final StaggeredGridLayoutManager manager;
	public int anchorPosition;
	public int anchorCoordinate;
	public boolean fromEnd;
	public boolean validAnchor;
	public boolean recycleChildren;
	public int[] spanOffsets;

	public StaggeredLayoutHelper(StaggeredGridLayoutManager manager) {
		this.manager = manager;
		this.reset();
	}

	public final void updateAnchor() {
		int coordinate;
		// Anchoring from the end uses the end edge after padding; otherwise the start edge after
		// padding is used.
		if (fromEnd) {
			ChildEdgeHelper orientation = manager._͒̈́͘_2;
			if (orientation == null) {
				new SpanTracker().invalidate();
				return;
			}
			coordinate = orientation.getEndAfterPadding();
		} else {
			ChildEdgeHelper orientation = manager._͒̈́͘_2;
			if (orientation == null) {
				new SpanCache().clear();
				return;
			}
			coordinate = orientation.getStartAfterPadding();
		}
		anchorCoordinate = coordinate;
	}

	public final void reset() {
		anchorPosition = -1;
		// MIN_VALUE and -1 mark an unset coordinate and position. spanOffsets keeps its length and
		// is cleared only if it already exists.
		anchorCoordinate = Integer.MIN_VALUE;
		fromEnd = false;
		validAnchor = false;
		recycleChildren = false;
		if (spanOffsets != null) {
			Arrays.fill(spanOffsets, -1);
		}
	}
}
