package unnamed;

/** Settings that can be copied from others. */
public abstract class SettingsBase {
    public SettingsBase() {
    }

    public SettingsBase(SettingsBase other) {
    }
}
