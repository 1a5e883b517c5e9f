package unnamed;

/**
 * Reads the style of a font: whether it is italic (flagged) and its weight (value).
 */
public interface Accessor {
    boolean isFlagged(Object font);

    int getValue(Object font);
}
