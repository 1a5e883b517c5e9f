package unnamed;

/** A skill the character (or a summon) has, at a level, with its target flags. */
public final class Skill implements Cloneable {
    public static final int TARGET_ENEMY = 1, TARGET_PLACE = 2, TARGET_SELF = 4, TARGET_ALLY = 16, TARGET_TRAP = 0x20;
    public int id;
    public int level;
    public int targetFlags;
    public int spCost;
    public int range;

    public final boolean isPassive() {
        return targetFlags == 0;
    }

    // What UnitMoveView.canInteract asks of the skill aimed: that one is set, and whether it acts on the user itself.
    public final boolean isReady() {
        return id != 0;
    }

    public final boolean isLocal() {
        return (targetFlags & TARGET_SELF) != 0;
    }

    public final boolean targetsAlly() {
        return (targetFlags & TARGET_ALLY) != 0;
    }

    public final boolean targetsEnemy() {
        return (targetFlags & TARGET_ENEMY) != 0;
    }

    // Whether the skill may be used on the target: enemies for offensive skills, others for supportive ones.
    public final boolean canTarget(Target target) {
        Actor actor = target.actor;
        if (actor == null || !actor.isUnit()) {
            return false;
        }
        boolean hostile = actor.relation().isHostile();
        return hostile ? targetsEnemy() : targetsAlly();
    }

    public final Skill copy() {
        try {
            return (Skill) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
