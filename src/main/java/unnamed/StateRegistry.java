package unnamed;

public final class StateRegistry {
    /** A skill added (0x0B31) joins the player's skill list, as the list's entries do (TileMapDeserializer). */
    public static void register(EmoteState state) {
        ClientMain.player.counters.put(state.itemId, new ItemWrapper(state.itemId, state.itemA, state.itemB, state.x, state.y, state.local));
        SkillsFragment skills = ClientMain.activity.hud.skills;
        if (skills != null) {
            skills.refresh();
        }
    }
}
