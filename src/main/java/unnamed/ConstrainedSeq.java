package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A sequence that can be read only once.
 */
public final class ConstrainedSeq<T> implements Source<T> {
    public final AtomicReference<Source<T>> source;

    public ConstrainedSeq(Source<T> source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public final Iterator<T> iterator() {
        Source<T> s = source.getAndSet(null);
        if (s == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return s.iterator();
    }
}
