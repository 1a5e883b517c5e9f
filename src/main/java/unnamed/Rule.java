package unnamed;

/** A rule of a hotkey table. */
public final class Rule {
}
