package unnamed;

import android.util.Log;

/** A handler of the handler table whose packet is not known; paint reports a missing chat log. */
public final class Painter extends UnknownPacketHandler {
    public final void paint() {
        Log.w("Painter", "no chat log to paint into");
    }
}
