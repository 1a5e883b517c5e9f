package unnamed;

/** Address of the server to connect to, as the client's settings give it. */
public final class ConnectionConfig {
    public String host = "127.0.0.1";
    public int port = 6900;
    public int altPort = -1;
    public int checksum;
}
