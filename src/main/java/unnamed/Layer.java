package unnamed;

public final class Layer {
    public int level;
    public boolean active;

    public void setLevel(int level) { this.level = level; }
    public void clear() { level = 0; active = false; }
    public void dispose() { active = false; }
}
