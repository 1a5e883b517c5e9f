package unnamed;

import java.util.ArrayDeque;

/** Helper over a queue of pending objects: poll takes one, drain empties it. */
public final class QueueHelper {
    public final ArrayDeque<Object> pending = new ArrayDeque<>();

    public final Object poll() {
        return pending.poll();
    }

    public final void drain() {
        pending.clear();
    }
}
