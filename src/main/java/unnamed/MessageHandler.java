package unnamed;

import java.util.ArrayDeque;

/** Holds HUD messages posted while the HUD is busy; dispatch() runs them in order. */
public final class MessageHandler {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public final void dispatch() {
        for (Runnable r; (r = pending.poll()) != null; ) {
            r.run();
        }
    }
}
