package unnamed;

import java.util.HashMap;

/** The resources of the client data read so far, by name. */
public final class ResourceRegistry {
    public static final HashMap<String, ResourceEntry> entries = new HashMap<>();
}
