package unnamed;

import java.util.ArrayList;

/** Tells its listeners that something changed. */
public final class EventBus {
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public final void dispatch() {
        publish();
    }

    public final void publish() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
