package unnamed;

public final class StateRegistry {
    /** A skill added (0x0B31) joins the player's skill list, as the list's entries do (TileMapDeserializer). */
    public static void register(EmoteState state) {
        SpellDispatcher.dispatch(new ItemWrapper(state.itemId, state.itemA, state.itemB, state.x, state.y, state.local));
    }
}
