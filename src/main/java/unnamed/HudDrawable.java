package unnamed;

public final class HudDrawable {
    public boolean stateful;

    public boolean isStateful() { return stateful; }
    public HudDrawable mutate() { return this; }
    public void resetBounds() { stateful = false; }
}
