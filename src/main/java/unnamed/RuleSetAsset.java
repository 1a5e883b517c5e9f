package unnamed;

import java.util.HashMap;

/** The rules by level and the scene transition map they are checked against. */
public final class RuleSetAsset {
    public final HashMap<Integer, RuleSet> rules = new HashMap<>();
    public final HashMap<Integer, Integer> transitions = new HashMap<>();

    public final RuleSet lookup(int level) {
        RuleSet rule = rules.get(level);
        return rule != null ? rule : new RuleSet(null);
    }
}
