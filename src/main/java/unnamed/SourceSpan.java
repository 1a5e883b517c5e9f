package unnamed;

/** A quest objective: its target type, the monster, how many are done (start) of how many wanted (end), its name (text). */
public final class SourceSpan {
    public final int type;
    public final int mobId;
    public int start;
    public final int end;
    public final String text;

    public SourceSpan(int type, int mobId, int start, int end, String text) {
        this.type = type;
        this.mobId = mobId;
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
