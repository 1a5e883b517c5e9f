/*
 * Copies each element of a Source into a new list in iteration order, then returns the list passed
 * through ByteUtils.unmodifiableList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IterableUtils extends IteratorSequenceKt {
    public static final List toList(Source source) {
        ArrayList list = new ArrayList<>();
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            list.add(element);
        }

        return ByteUtils.unmodifiableList(list);
    }
}
