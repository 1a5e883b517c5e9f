package unnamed;

/**
 * Loads the emoji metadata (a GlyphMetadataBuilder) and tells the callback.
 */
public interface HolderOwner {
    void load(LoadCallback callback);
}
