package unnamed;

import java.util.ArrayList;

/** Queues events and hands them to its listener in order. */
public final class EventDispatcher {
    public interface Listener {
        void onEvent(Object event);
    }

    public final ArrayList<Object> queue = new ArrayList<>();
    public Listener listener;

    public final void dispatchItem(DispatchItem item) {
        queue.add(item);
    }

    public final void dispatch(Object event) {
        queue.add(event);
        dispatch();
    }

    // Hands every queued event to the listener.
    public final void dispatch() {
        while (!queue.isEmpty()) {
            Object event = queue.remove(0);
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }

    // Hands the queued events from index start (inclusive) to end (exclusive) to the listener.
    public final void dispatchRange(int start, int end) {
        start = Math.max(0, start);
        end = Math.min(queue.size(), end);
        for (int i = start; i < end; i++) {
            if (listener != null) {
                listener.onEvent(queue.get(i));
            }
        }
    }

    // Drops the queued events.
    public final void flush() {
        queue.clear();
    }
}
