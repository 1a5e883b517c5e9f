package unnamed;

import java.util.ArrayList;

public final class SkillGrant {
    public ArrayList<Skill> skills;
}
