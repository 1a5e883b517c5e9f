package unnamed;

import java.util.HashMap;

/** Skill descriptions by skill id. */
public final class SkillTable {
    public final HashMap<Integer, SkillInfo> entries = new HashMap<>();

    public final SkillInfo get(int id) {
        return entries.get(id);
    }
}
