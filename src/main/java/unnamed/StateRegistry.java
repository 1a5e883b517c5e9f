package unnamed;

/** Keeps the emote states told. */
public final class StateRegistry {
    public static final java.util.ArrayList<EmoteState> states = new java.util.ArrayList<>();

    public static void register(EmoteState state) { states.add(state); }
}
