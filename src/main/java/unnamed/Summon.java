package unnamed;

/** A homunculus or mercenary: its unit, its skills and the command it was given. */
public final class Summon {
    public Actor unit = new Actor();
    public SkillList skills = new SkillList();
    public short points;
    public final CounterSet counters = new CounterSet();
    public int commandState;
    public int commandTarget;
    public boolean visible = true;

    /** Gives the summon a command (state) on a target (-1: none). */
    public final void request(int state, int target) {
        commandState = state;
        commandTarget = target;
    }
}
