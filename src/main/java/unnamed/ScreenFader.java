package unnamed;

public final class ScreenFader {
    public int level;

    public void setLevel(int level) { this.level = level; }
}
