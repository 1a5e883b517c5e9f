package unnamed;

public final class LayeredDrawable {
    public LayeredDrawable mutate() { return this; }
}
