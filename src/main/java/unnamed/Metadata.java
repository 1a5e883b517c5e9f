package unnamed;

import java.io.Serializable;
import java.util.EventListener;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners attached to a serializable value.
 */
public final class Metadata implements Serializable, Iterable<EventListener> {
    public final CopyOnWriteArrayList<EventListener> items = new CopyOnWriteArrayList<>();

    @Override
    public final Iterator<EventListener> iterator() {
        return items.iterator();
    }
}
