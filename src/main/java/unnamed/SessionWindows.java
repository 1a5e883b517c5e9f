package unnamed;

import java.util.ArrayList;

/** Windows and lists the session keeps: connection = the party window; entries = received list rows. */
public final class SessionWindows {
    public Controller connection;
    public final ArrayList<Object> entries = new ArrayList<>();
}
