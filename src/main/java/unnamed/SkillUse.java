package unnamed;

/** Uses a skill on a unit, or on a cell (a ground skill: no target unit, 0x0116), once its user is in range. */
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
        int targetId = target != null && target.sprite != null ? target.sprite.id : 0;
        ClientMain.connection.send(new Message(skill.sourceX, skill.sourceY, targetId));
    }
}
