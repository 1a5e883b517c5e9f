package unnamed;

/** The view that walks the player's unit: a skill to use once the target is reached. */
public final class PlayerView extends BoardScreen {
    public ActorView pendingTarget;
    public SkillInfo pendingSkill;

    public void moveUnit(ActorView target, SkillInfo skill) {
        pendingTarget = target;
        pendingSkill = skill;
    }
}
