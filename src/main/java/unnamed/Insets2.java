/*
 * Immutable four-sided inset value. It offers a shared all-zero instance, conversion from a Rect
 * and to platform Insets, and field-based equality and hashing.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

/**
 * Container of the four sides of a rectangle that are used to describe
 * spacing insets (padding or margin)
 */
public final class Insets2 {
    /**
     * Insets with all zeroed fields.
     */
    public static final Insets2 EMPTY = new Insets2(0, 0, 0, 0);

    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * Returns EMPTY when all sides are zero, otherwise a new instance.
     */
    public static Insets2 create(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new Insets2(left, top, right, bottom);
    }

    /**
     * Arguments come in left, top, right, bottom order, which differs from the field declaration
     * order. Calling the public constructor directly with zeros gives an object distinct from
     * EMPTY but equal to it.
     */
    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies the Rect's four edges; an all-zero Rect yields EMPTY.
     */
    public static Insets2 convert(Rect r) {
        return create(r.left, r.top, r.right, r.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this getClass check accepts exactly the same objects as an
        // instanceof check would.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Insets2 insets = (Insets2) other;
        if (bottom != insets.bottom) {
            return false;
        }
        if (left != insets.left) {
            return false;
        }
        if (right != insets.right) {
            return false;
        }
        return top == insets.top;
    }

    @Override
    public final int hashCode() {
        // For (1, 2, 3, 4) the steps are 1, then 33, then 1026, then 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "Insets{" + "left="
                + left + ", top="
                + top + ", right="
                + right + ", bottom="
                + bottom + '}';
    }

    /**
     * Converts to android.graphics.Insets, which exists from API level 29.
     */
    public final Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }
}
