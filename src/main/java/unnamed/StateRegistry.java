package unnamed;

import java.util.ArrayList;

/** Keeps the emote states told. */
public final class StateRegistry {
    public static final ArrayList<EmoteState> states = new ArrayList<>();

    public static void register(EmoteState state) { states.add(state); }
}
