package unnamed;

/**
 * The shared store of a constraint solver: its variables (EquationRow) by id.
 */
public final class ParentHost {
    public Object rows = new EquationRow[32];

    /** Stores the variable under its id, growing the store when needed. */
    public final void add(EquationRow variable) {
        EquationRow[] all = (EquationRow[]) rows;
        if (variable.id >= all.length) {
            EquationRow[] grown = new EquationRow[Math.max(all.length * 2, variable.id + 1)];
            System.arraycopy(all, 0, grown, 0, all.length);
            rows = grown;
            all = grown;
        }
        all[variable.id] = variable;
    }
}
