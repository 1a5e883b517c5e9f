package unnamed;

/**
 * A font family resource made of font files.
 */
public final class FontFamilyHolder {
    public final FontFileEntry[] fonts;

    public FontFamilyHolder(FontFileEntry[] fonts) {
        this.fonts = fonts;
    }
}
