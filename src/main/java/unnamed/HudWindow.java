package unnamed;

/** A HUD window that can be switched on (trade, storage, vending, mail); vending may sell from the cart. */
public final class HudWindow {
    public boolean enabled;
    public boolean locked;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
