package unnamed;

import java.util.ArrayList;

/** Lists the session keeps: entries = received list rows. */
public final class SessionWindows {
    public final ArrayList<Object> entries = new ArrayList<>();
}
