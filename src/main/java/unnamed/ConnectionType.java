package unnamed;

/** Which server a connection serves. */
public enum ConnectionType {
    LOGIN, CHAR, MAP
}
