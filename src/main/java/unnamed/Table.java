package unnamed;

import java.util.HashMap;

/** Strings by number. */
public final class Table {
    public final HashMap<Integer, String> messages = new HashMap<>();

    public String getString(int id) {
        return messages.get(id);
    }
}
