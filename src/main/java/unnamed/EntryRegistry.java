package unnamed;

/** Registers equipment entries. */
public final class EntryRegistry {
    public static final java.util.ArrayList<TrackHeader> entries = new java.util.ArrayList<>();

    public static void register(TrackHeader[] headers) { entries.addAll(java.util.Arrays.asList(headers)); }
}
