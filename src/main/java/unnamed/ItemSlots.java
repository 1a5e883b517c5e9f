package unnamed;

import java.util.HashMap;

public final class ItemSlots extends HashMap<Integer, ItemWrapper> {
}
