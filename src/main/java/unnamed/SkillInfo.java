package unnamed;

/**
 * A skill: its id, name, level, range and cast delay; for a use of it, the caster's and the
 * target's cells and the target. SKILLS holds the ground-skill effects known by skill id.
 */
public final class SkillInfo {
    public static final SkillInfo[] SKILLS = new SkillInfo[0];

    public int id;
    public int skillId;
    public String displayName;
    public String iconName;
    public int level;
    public int range;
    public int delay;
    public int count;
    public int kind;
    public int gravity;
    public int targetId;
    public int x;
    public int y;
    public int sourceX;
    public int sourceY;
}
