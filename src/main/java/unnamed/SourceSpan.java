package unnamed;

/** A quest objective: its target type, the monster, how many are done of how many, its name. */
public final class SourceSpan {
    public final int type;
    public final int mobId;
    public int count;
    public final int maxCount;
    public final String name;
    /** As a span of a text: where it starts and ends, and the text. */
    public int start;
    public int end;
    public String text;

    public SourceSpan(int type, int mobId, int count, int maxCount, String name) {
        this.type = type;
        this.mobId = mobId;
        this.count = count;
        this.maxCount = maxCount;
        this.name = name;
    }
}
