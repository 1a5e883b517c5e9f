package unnamed;

/** Tells the HUD that its data changed. */
public final class HudEvents {
    public int posted;

    public final void post() {
        posted++;
    }
}
