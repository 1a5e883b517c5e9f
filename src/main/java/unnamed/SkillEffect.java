package unnamed;

/**
 * An effect that a skill plays. Flags: bits 8-9 say which view plays it (0 source, 1 target, 2 ground), bits
 * 10-11 which it aims at, bit 13/14 skip it on the normal/alternate use.
 */
public final class SkillEffect {
    public final Effect playEffect;
    public Effect stopEffect;
    public Effect extraEffect;
    public short flags;

    public SkillEffect(Effect playEffect) {
        this(playEffect, 0);
    }

    public SkillEffect(Effect playEffect, int mode) {
        this.playEffect = playEffect;
        this.flags = (short) (mode << 8 | mode << 10);
    }
}
