/*
 * Immutable wrapper holding one screen target, which may be null.
 */
package unnamed;

public final class TargetHolder {

    public final ScreenTarget target;

    public TargetHolder(ScreenTarget target) {
        this.target = target;
    }
}
