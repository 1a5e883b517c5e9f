package unnamed;

import java.util.Iterator;

/**
 * The sequence of the values of an iterator.
 */
public final class IteratorSeq<T> implements Source<T> {
    public final Iterator<T> iterator;

    public IteratorSeq(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator<T> iterator() {
        return iterator;
    }
}
