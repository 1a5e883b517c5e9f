/*
 * Represents one side of a widget in a constraint layout system. It records which anchor it is
 * connected to, along with margin, gone margin, strength and connection type, plus its own solver
 * object and an optional equation row. connect checks and stores a connection, reset clears it,
 * and getMargin picks the effective margin from the visibility of this widget and of its target.
 */
package unnamed;

public final class ConstraintAnchor {

    public final ErrorHandler owner;

    /**
     * Connected means only that a target is set; margins play no part.
     */
    public final boolean isConnected() {
        return this.target != null;
    }

    public final AnchorSide type;

    public ConstraintAnchor(ErrorHandler constraintWidget, AnchorSide type) {
        this.owner = constraintWidget;
        this.type = type;
    }

    /**
     * target, margin, goneMargin, strength and connectionType are always written together by
     * connect and reset. getMargin ignores a goneMargin of -1 or lower.
     */
    public ConstraintAnchor target;
    public int margin = 0;
    public int goneMargin = -1;
    public int strength = 1;
    public int connectionType = 0;
    public ConstraintSolver solver = new ConstraintSolver(this);

    /**
     * With force false, the target's side must be compatible with this one; otherwise the call
     * returns false and changes nothing. With force true, any side is accepted. A null anchor
     * disconnects instead and always returns true.
     */
    public final boolean connect(ConstraintAnchor constraintAnchor, int margin, int goneMargin, int strength, int connectionType, boolean force) {
        if (constraintAnchor == null) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = 1;
            // Disconnecting through connect sets connectionType 2 and strength 1, whereas reset
            // sets 0 and 2.
            this.connectionType = 2;
            return true;
        }
        if (!force) {
            AnchorSide targetType = constraintAnchor.type;
            AnchorSide ownType = this.type;
            boolean compatible;
            if (targetType == ownType) {
                // a baseline can only connect when both widgets have one
                compatible = !(ownType == AnchorSide.BASELINE
                        && (constraintAnchor.owner.baselineDistance <= 0 || this.owner.baselineDistance <= 0));
            } else {
                // For different sides, ordinals 0, 5, 7 and 8 accept none. Ordinals 1 and 3 accept
                // LEFT or RIGHT, 2 and 4 accept TOP or BOTTOM, and 6 accepts anything except
                // BASELINE and the two centres. A BarrierAnchor target also allows the matching
                // centre side.
                switch (ownType.ordinal()) {
                    case 0:
                    case 5:
                    case 7:
                    case 8: {
                        compatible = false;
                        break;
                    }
                    case 1:
                    case 3: {
                        compatible = targetType == AnchorSide.LEFT || targetType == AnchorSide.RIGHT;
                        if (constraintAnchor.owner instanceof BarrierAnchor) {
                            compatible = compatible || targetType == AnchorSide.CENTER_X;
                        }
                        break;
                    }
                    case 2:
                    case 4: {
                        compatible = targetType == AnchorSide.TOP || targetType == AnchorSide.BOTTOM;
                        if (constraintAnchor.owner instanceof BarrierAnchor) {
                            compatible = compatible || targetType == AnchorSide.CENTER_Y;
                        }
                        break;
                    }
                    case 6: {
                        compatible = targetType != AnchorSide.BASELINE
                                && targetType != AnchorSide.CENTER_X
                                && targetType != AnchorSide.CENTER_Y;
                        break;
                    }
                    default: {
                        AnchorSide anchorSide = this.type;
                        if (anchorSide != null) {
                            // Any other ordinal is treated as impossible and raises AssertionError
                            // carrying the side's name.
                            throw new AssertionError(anchorSide.name());
                        }
                        new ViewHelper().getPivotX();
                        return false;
                    }
                }
            }
            if (!compatible) {
                return false;
            }
        }
        this.target = constraintAnchor;
        // Margins of zero or less are stored as 0 (for example, -5 becomes 0), while goneMargin is
        // stored exactly as given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.connectionType = connectionType;
        return true;
    }

    /**
     * Also resets the solver, so both the connection and the solver state start afresh.
     */
    public final void reset() {
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
        this.strength = 2;
        this.connectionType = 0;
        if (this.solver == null) {
            new ByteUtils().clear();
        } else {
            this.solver.reset();
        }
    }

    /**
     * Returns 0 when this widget's visibility is 8. Otherwise it returns goneMargin when that is
     * at least 0 and the target widget's visibility is 8, and margin in every other case. For
     * example, margin 16 and goneMargin 4 with a hidden target gives 4.
     */
    public final int getMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin > -1 && this.target != null && target.owner.visibility == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }

    public EquationRow equationRow;

    /**
     * Creates the row once and clears it on later calls, so the same EquationRow instance is
     * reused.
     */
    public final void ensureEquationRow() {
        if (this.equationRow == null) {
            this.equationRow = new EquationRow(1);
        } else {
            equationRow.reset();
        }
    }

    @Override
    public final String toString() {
        // The result is the owner's name, a colon, then the side's string form.
        return this.owner.name + ":" + this.type.toString();
    }

}
