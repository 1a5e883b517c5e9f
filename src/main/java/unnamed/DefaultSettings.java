/*
 * Adds nothing to SettingsBase, and the copy constructor defers to the base copy.
 */
package unnamed;

public final class DefaultSettings extends SettingsBase {

    public DefaultSettings() {
    }

    public DefaultSettings(DefaultSettings settings) {
        super(settings);
    }

}
