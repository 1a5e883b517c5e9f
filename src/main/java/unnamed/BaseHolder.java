/*
 * Abstract base that keeps a fixed owner plus mutable revision, type and glyph-checker fields.
 */
package unnamed;

public abstract class BaseHolder {
    public final HolderOwner owner;
    public int revision = 0;
    public int type;
    public GlyphSupportChecker glyphChecker = new GlyphSupportChecker();

    public BaseHolder(HolderOwner owner) {
        this.owner = owner;
    }
}
