package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds entries and labels keyed by id, a change tracker and a set of selected ids.
 */
public final class GroupState {
    public HashMap<Integer, SpriteEntry> sprites = new HashMap<>();
    public ChangeTracker tracker = new ChangeTracker();
    public HashMap<Integer, String> labels = new HashMap<>();
    public HashSet<Integer> selected = new HashSet<>();
}
