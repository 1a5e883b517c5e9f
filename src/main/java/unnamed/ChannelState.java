package unnamed;

/** The chat channel the connection has joined, if any. */
public final class ChannelState {
    public String channel;

    public final void clear() {
        channel = null;
    }
}
