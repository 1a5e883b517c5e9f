package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The skills an actor has: the skill list packets' entries (its CounterSet) as skills to use. */
public final class SkillList {
    public final CounterSet counters;

    public SkillList(CounterSet counters) {
        this.counters = counters;
    }

    public final Collection<Skill> all() {
        ArrayList<Skill> skills = new ArrayList<>();
        for (ItemWrapper entry : counters.wrappers()) {
            skills.add(find(entry.id));
        }
        return skills;
    }

    // The entry's id, type (target flags), level, sp and range.
    public final Skill find(int id) {
        ItemWrapper entry = counters.get(id);
        if (entry == null) {
            return null;
        }
        Skill skill = new Skill();
        skill.id = id;
        skill.targetFlags = entry.flags;
        skill.level = entry.value;
        skill.spCost = entry.count;
        skill.range = entry.amount;
        return skill;
    }
}
