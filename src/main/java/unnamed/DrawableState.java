package unnamed;

public final class DrawableState {
    public int changingConfigurations;

    public int getChangingConfigurations() { return changingConfigurations; }
}
