package unnamed;

/** Message ids of the mail results; their tables are not known: each answers the position of its value. */
public final class EmotionNames {
    public static int getName(int value) {
        return ArrayFactory.ordinal(value);
    }

    public static int getPair(int value) {
        return ArrayFactory.ordinal(value);
    }

    public static int getResultName(int value) {
        return ArrayFactory.ordinal(value);
    }

    /** The nine hair colours. */
    public static int[] getIndices() {
        return ArrayFactory.values(9);
    }
}
