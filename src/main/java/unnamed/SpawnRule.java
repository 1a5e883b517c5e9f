package unnamed;

/**
 * A rule of BoardScreen.SPAWN_RULES: for a kind and class (-1: any) and a variant (0: any), the values
 * allowed ({@code include}) and those left out ({@code exclude}); either list may be null.
 */
public final class SpawnRule {
    public final int kind;
    public final int classId;
    public final int variant;
    public final int[] include;
    public final int[] exclude;

    public SpawnRule(int kind, int classId, int variant, int[] include, int[] exclude) {
        this.kind = kind;
        this.classId = classId;
        this.variant = variant;
        this.include = include;
        this.exclude = exclude;
    }

    public SpawnRule(int kind, int classId, int[] include, int[] exclude) {
        this(kind, classId, 0, include, exclude);
    }

    public SpawnRule(int kind, int[] include, int[] exclude) {
        this(kind, -1, 0, include, exclude);
    }
}
