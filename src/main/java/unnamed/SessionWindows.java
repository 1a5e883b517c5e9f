package unnamed;

/** Windows and lists the session keeps: connection = the party window; entries = received list rows. */
public final class SessionWindows {
    public Controller connection;
    public final java.util.ArrayList<Object> entries = new java.util.ArrayList<>();
}
