package unnamed;

/** The group of a primitive effect type: the effect types are their own groups. */
public final class EffectType {
    public static int groupOf(int effectType) {
        return effectType;
    }
}
