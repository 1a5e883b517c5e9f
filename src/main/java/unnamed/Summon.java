package unnamed;

/** A homunculus or mercenary: its skill points and skills (its command is its Command, SceneState.homeCommand or mercCommand). */
public final class Summon {
    public short points;
    public final CounterSet counters = new CounterSet();
    public final SkillList skills = new SkillList(counters);
    public int commandState;
    public int commandTarget;
    public boolean visible = true;

    /** Gives the summon a command (state) on a target (-1: none). */
    public final void request(int state, int target) {
        commandState = state;
        commandTarget = target;
    }
}
