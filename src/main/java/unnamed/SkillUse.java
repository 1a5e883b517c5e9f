package unnamed;

/**
 * The action on a unit (a skill, a pickup) or a skill on a cell (a ground skill: no target unit, 0x0116), queued while
 * its user walked there, once in range.
 */
public final class SkillUse implements Runnable {
    public final ActorView target;
    public final SkillInfo skill;
    public final int x;
    public final int y;

    public SkillUse(ActorView target, SkillInfo skill, int x, int y) {
        this.target = target;
        this.skill = skill;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        if (skill.kind == 0) {
            ClientMain.connection.send(new Message(skill.sourceX, skill.sourceY, x, y));
            return;
        }
        if (target != null) {
            // The unit's tap again, with the queued skill: now in range, it goes out.
            ClientMain.mapController.screen.unitMove.handleClick(target, skill);
        }
    }
}
