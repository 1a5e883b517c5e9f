package unnamed;

/** One requirement of a rule: the scene it must be reached from (below 1: any scene), and the level needed in the target scene. */
public final class Condition {
    public int requiredScene;
    public int targetScene;
    public int minLevel;

    public Condition(int requiredScene, int targetScene, int minLevel) {
        this.requiredScene = requiredScene;
        this.targetScene = targetScene;
        this.minLevel = minLevel;
    }
}
