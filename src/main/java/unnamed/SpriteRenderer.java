package unnamed;

/** The renderer of a hotkey's sprite icon (the sprite's resource name). */
public final class SpriteRenderer {
    public final String name;

    public SpriteRenderer(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
