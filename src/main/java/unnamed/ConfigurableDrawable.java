package unnamed;

public final class ConfigurableDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() { return changingConfigurations; }
}
