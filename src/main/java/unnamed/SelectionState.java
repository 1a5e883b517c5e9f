package unnamed;

/** A saved selection (start and end) that can be put back. */
public final class SelectionState {
    public int start;
    public int end;
    public int savedStart;
    public int savedEnd;

    // Saves the current selection.
    public final void apply() {
        savedStart = start;
        savedEnd = end;
    }

    // Puts the saved selection back.
    public final void restore() {
        start = savedStart;
        end = savedEnd;
    }
}
