package unnamed;

/**
 * A socket client whose protocol commands and replies are told to listeners (holder: the client
 * as source, with its listeners).
 */
public abstract class EventSocketClient extends SocketClientBase {
    public final SerializableHolder holder = new SerializableHolder(this);
}
