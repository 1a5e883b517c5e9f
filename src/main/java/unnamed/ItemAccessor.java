/*
 * Adapts Slot objects to Accessor, returning their cached flag and height; passing any other
 * object throws ClassCastException.
 */
package unnamed;

public final class ItemAccessor implements Accessor {
    @Override
    public final boolean isFlagged(Object item) {
        return ((Slot) item).cached;
    }

    @Override
    public final int getValue(Object item) {
        return ((Slot) item).height;
    }
}
