package unnamed;

/** A HUD panel with a state. */
public final class HudPanel {
    public int state;

    public final void setState(int state) {
        this.state = state;
    }
}
