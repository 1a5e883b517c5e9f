package unnamed;

/**
 * The solver variable of a constraint anchor: the position computed for it.
 */
public final class ConstraintSolver {
    public final ConstraintAnchor anchor;
    public int computedValue;
    public boolean resolved;

    public ConstraintSolver(ConstraintAnchor anchor) {
        this.anchor = anchor;
    }

    public final void reset() {
        computedValue = 0;
        resolved = false;
    }
}
