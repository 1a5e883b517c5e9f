package unnamed;

public final class ShadowDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() { return changingConfigurations; }
}
