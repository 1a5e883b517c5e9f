package unnamed;

/**
 * The enums that the code holds as plain ints: a value is its ordinal plus one, and 0 stands for
 * null. values(n) is the array of an enum's n values; ordinal(v) turns a value back into its index.
 * As a type it stands for such an enum in a signature, where only the position matters.
 */
public final class ArrayFactory {
    public static Object retained;

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] create(int count) {
        return values(count);
    }

    public static int[] createIntArray(int count) {
        return values(count);
    }

    public static int[] range(int count) {
        return values(count);
    }

    public static int[] getTable(int count) {
        return values(count);
    }

    public static int[] mapCodes(int count) {
        return values(count);
    }

    public static int[] typeCodes(int count) {
        return values(count);
    }

    public static int[] getShieldTypes(int count) {
        return values(count);
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int toIndex(int value) {
        return ordinal(value);
    }

    public static int kindOf(int value) {
        return ordinal(value);
    }

    public static int indexOf(int value) {
        return ordinal(value);
    }

    public static int typeOf(int value) {
        return ordinal(value);
    }

    public static int lookup(int value) {
        return ordinal(value);
    }

    /** Keeps a reference to the object. */
    public static void retain(Object object) {
        retained = object;
    }
}
