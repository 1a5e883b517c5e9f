package unnamed;

/** The conditions of one rule. */
public final class RuleSet {
    public Condition[] items;

    public RuleSet(Condition[] items) {
        this.items = items;
    }
}
