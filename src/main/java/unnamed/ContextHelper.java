package unnamed;

public final class ContextHelper {
    public int changingConfigurations;

    public int getChangingConfigurations() { return changingConfigurations; }
}
