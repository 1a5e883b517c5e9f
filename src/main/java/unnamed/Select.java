package unnamed;

import java.util.Arrays;

/** Picks items out of arrays. */
public final class Select {
    public int[] picked = new int[0];

    // The array without the item at the position (the rest, in order).
    public static Object[] select(Object[] items, int position) {
        Object[] out = Arrays.copyOf(items, items.length - 1);
        System.arraycopy(items, position + 1, out, position, items.length - position - 1);
        return out;
    }

    public final void flush() {
        picked = new int[0];
    }
}
