package unnamed;

import java.util.HashMap;

/** The map elements by id. */
public final class ElementTable {
    public final HashMap<Integer, MapController> elements = new HashMap<>();

    public final MapController getElement(int id) {
        return elements.get(id);
    }
}
