/*
 * Wraps an iterator as a Source, using IteratorSeq and adding a ConstrainedSeq layer unless the
 * result already is one.
 */
package unnamed;

import java.util.Iterator;

public class IteratorSequenceKt extends ByteUtils {
    public static final <T> Source<T> asSequence(final Iterator<? extends T> iterator) {
        Preconditions.check(iterator, "$this$asSequence");
        Source temp$iv = new IteratorSeq(iterator);
        return !(temp$iv instanceof ConstrainedSeq) ? new ConstrainedSeq<T>(temp$iv) : (ConstrainedSeq<T>) temp$iv;
    }
}
