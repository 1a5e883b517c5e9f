package unnamed;

/**
 * The sides of a constraint layout widget that an anchor stands for.
 */
public enum AnchorSide {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y
}
