package unnamed;

/** A skill's new values (0x0B33): it takes its place in the player's skill list, as the list's entries do (TileMapDeserializer). */
public final class SpellDispatcher {
    public static void dispatch(ItemWrapper skill) {
        ClientMain.player.counters.put(skill.id, skill);
        SkillsFragment skills = ClientMain.activity.hud.skills;
        if (skills != null) {
            skills.refresh();
        }
    }
}
