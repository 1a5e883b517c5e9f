package unnamed;

public final class ConfigDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() { return changingConfigurations; }
}
