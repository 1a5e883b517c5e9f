package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** Registers equipment entries. */
public final class EntryRegistry {
    public static final ArrayList<TrackHeader> entries = new ArrayList<>();

    public static void register(TrackHeader[] headers) { entries.addAll(Arrays.asList(headers)); }
}
