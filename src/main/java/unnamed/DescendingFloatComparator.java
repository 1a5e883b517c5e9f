/*
 * Orders Frame objects by depth from largest to smallest; equal depths compare as zero.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingFloatComparator implements Comparator {
	
	@Override
	public final int compare(Object o1, Object o2) {
		Frame v1 = (Frame)o1;
		Frame v2 = (Frame)o2;
		return v1.depth > v2.depth ? -1 : (v1.depth < v2.depth ? 1 : 0);
	}
	
}
