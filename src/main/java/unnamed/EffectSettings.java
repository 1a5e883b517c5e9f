package unnamed;

/** Whether skill effects are shown. */
public final class EffectSettings {
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
