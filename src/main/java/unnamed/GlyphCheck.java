package unnamed;

/**
 * Tells whether the device's fonts can draw the characters start..end of a text.
 */
public interface GlyphCheck {
    boolean hasGlyph(CharSequence text, int start, int end, int sdkAdded);
}
