package unnamed;

/**
 * A barrier widget: it stands at the outermost side (direction) of the
 * widgets it refers to.
 */
public final class BarrierAnchor extends ErrorHandler {
    /** 0 left, 1 right, 2 top, 3 bottom. */
    public int direction;
    public boolean allowsGoneWidget = true;
}
