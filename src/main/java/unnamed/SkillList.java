package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The skills an actor has. */
public final class SkillList {
    public final ArrayList<Skill> skills = new ArrayList<>();

    public final Collection<Skill> all() {
        return skills;
    }

    public final Skill find(int id) {
        for (Skill skill : skills) {
            if (skill.id == id) {
                return skill;
            }
        }
        return null;
    }
}
