/*
 * Base class whose two flag queries answer false unless a subclass overrides them.
 */
package unnamed;

public abstract class FlagDefaults {
    public boolean defaultFlag() {
        return false;
    }

    public boolean defaultFlags(int[] flags) {
        return false;
    }
}
