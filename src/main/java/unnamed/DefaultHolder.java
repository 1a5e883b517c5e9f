package unnamed;

/**
 * Fetches fonts from a font provider, for emoji configs that download their font.
 */
public final class DefaultHolder {
}
