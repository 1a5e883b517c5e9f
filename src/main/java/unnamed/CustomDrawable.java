package unnamed;

public final class CustomDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() { return changingConfigurations; }
}
