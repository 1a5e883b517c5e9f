/*
 * Single-method callback that is handed a GlyphMetadataBuilder through onResult.
 */
package unnamed;

public interface ResultCallback5 {

    public abstract void onResult(GlyphMetadataBuilder result);
}
