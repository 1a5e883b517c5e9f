package unnamed;

/** An emotion hotkey's id: the emotion's place in the emotion table (GameConstants.emotionIds), as the hotkey's click and icon read it; -1 for none. */
public final class EmotionTypes {
    public static int getEmotionIdForItemId(int itemId) {
        int[] codes = GameConstants.emotionIds();
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == itemId) {
                return i;
            }
        }
        return -1;
    }

    public static int[] getTable(int count) {
        return ArrayFactory.values(count);
    }
}
