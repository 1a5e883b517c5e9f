package unnamed;

import java.util.ArrayList;

/**
 * Where items picked in the inventory go (the open trade, storage or vending list): dispatch adds
 * an item; other events wait in a queue until flush(); signals (negative codes) are kept as the
 * last signal; stop() closes the dispatcher to new items.
 */
public final class Dispatcher extends DispatcherBase {
    public final ArrayList<EntryWrapper> entries = new ArrayList<>();
    public final ArrayList<Object> queue = new ArrayList<>();
    public int[] itemIds = new int[0];
    public int lastSignal;
    public boolean stopped;

    public final void dispatch(EntryWrapper entry) {
        if (!stopped && entry != null) {
            entries.add(entry);
        }
    }

    public final void dispatch(Object event) {
        queue.add(event);
    }

    public final void post(int code) {
        queue.add(code);
    }

    public final void signal(int code) {
        lastSignal = code;
    }

    public final void flush() {
        queue.clear();
    }

    public final void stop() {
        stopped = true;
    }

    @Override
    public final void refresh() {
        itemIds = new int[entries.size()];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = entries.get(i).id;
        }
    }

    @Override
    public final void close() {
        entries.clear();
        queue.clear();
    }
}
