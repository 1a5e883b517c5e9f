package unnamed;

import java.util.HashMap;

/** Which emotion an emotion item shows; an item that shows none answers -1. */
public final class EmotionTypes {
    public static final HashMap<Integer, Integer> itemEmotions = new HashMap<>();

    public static int getEmotionIdForItemId(int itemId) {
        Integer id = itemEmotions.get(itemId);
        return id == null ? -1 : id;
    }

    public static int[] getTable(int count) {
        return ArrayFactory.values(count);
    }
}
