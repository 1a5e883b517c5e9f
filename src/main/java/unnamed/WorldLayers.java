package unnamed;

import java.util.LinkedList;

/** The numbers and effects shown over the map. */
public final class WorldLayers {
    public final LinkedList<Effect2> effects = new LinkedList<>();
}
