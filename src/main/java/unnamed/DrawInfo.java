package unnamed;

/** How a unit is drawn this frame: its opacity (0 hides it). */
public final class DrawInfo {
    public float opacity = 1f;
}
