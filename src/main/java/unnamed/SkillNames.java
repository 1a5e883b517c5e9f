package unnamed;

import java.util.HashMap;

/** Skill names by skill id. */
public final class SkillNames {
    public final HashMap<Short, String> names = new HashMap<>();

    public final String getName(short id) {
        String name = names.get(id);
        return name != null ? name : "Skill " + id;
    }
}
