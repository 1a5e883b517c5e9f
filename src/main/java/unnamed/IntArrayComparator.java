/*
 * Sorts int arrays in ascending order by their first element.
 */
package unnamed;

import java.util.Comparator;

public final class IntArrayComparator implements Comparator<int[]> {
    @Override
    public final int compare(int[] array, int[] array2) {
        // Every array must have at least one element, and the two first values must be close
        // enough that their difference fits in an int.
        return array[0] - array2[0];
    }
}
