package unnamed;

/**
 * Message ids of the mail results, by the position of the result's value in the message table's mail block: a letter
 * sent (0x09FD) from 2620, an item taken (0x09FC) from 2630, zeny taken (0x09FB) from 2640.
 */
public final class EmotionNames {
    public static int getName(int value) {
        return 2630 + ArrayFactory.ordinal(value);
    }

    public static int getPair(int value) {
        return 2620 + ArrayFactory.ordinal(value);
    }

    public static int getResultName(int value) {
        return 2640 + ArrayFactory.ordinal(value);
    }

    /** The nine hair colours. */
    public static int[] getIndices() {
        return ArrayFactory.values(9);
    }
}
