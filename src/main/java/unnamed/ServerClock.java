package unnamed;

/** When the client last asked the server for its time. */
public final class ServerClock {
    public static long lastPingTime;
}
