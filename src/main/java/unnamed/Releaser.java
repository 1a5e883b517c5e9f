package unnamed;

import java.util.HashSet;

/** Keeps the objects in use until released. */
public final class Releaser {
    public final HashSet<Object> held = new HashSet<>();

    // Holds the object; tells whether it was already held.
    public final boolean check(Object o) {
        return !held.add(o);
    }

    public final void release(Object o) {
        held.remove(o);
    }
}
