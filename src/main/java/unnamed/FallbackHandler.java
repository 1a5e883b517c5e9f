package unnamed;

/** What a drag does when it has no hotkey under it: nothing but a log line. */
public final class FallbackHandler extends UnknownPacketHandler {
    public final void handle() {
        android.util.Log.d("FallbackHandler", "nothing to drag");
    }
}
