package unnamed;

/** How a character preview is drawn. */
public enum RenderMode {
    NORMAL
}
