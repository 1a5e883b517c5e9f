package unnamed;

/**
 * A row of a constraint solver: equation = constant + the terms of table.
 */
public class ListenerBase {
    public final ParentHost parent;
    public final RowTable table;
    public EquationRow equation;
    public float constant;

    public ListenerBase(ParentHost parent) {
        this.parent = parent;
        this.table = new RowTable(this, parent);
    }

    /** Makes this the definition of the variable. */
    public void onBind(EquationRow variable) {
        equation = variable;
    }
}
