package unnamed;

/** Keeps the state byte the server last sent. */
public final class ServerState {
    public static byte state;

    public static void update(byte value) { state = value; }
}
