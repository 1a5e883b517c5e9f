package unnamed;

public final class JobEntry {
    public String altSpriteName;
    public String fallbackSpriteName;
    public String spriteName;
}
