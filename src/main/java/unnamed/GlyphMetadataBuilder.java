/*
 * Indexes a typeface's glyph metadata. Each glyph's codepoint is written into chars, and its
 * SpanMetadata is inserted into the cache trie.
 */
package unnamed;

import android.graphics.Typeface;

public final class GlyphMetadataBuilder {
  public final CodepointTrieNode cache;
  public final char[] chars;
  public final MetadataResult metadata;
  public final Typeface typeface;

  public GlyphMetadataBuilder(Typeface typeface, MetadataResult result) {
    this.typeface = typeface;
    this.metadata = result;
    this.cache = new CodepointTrieNode(1024);
    // Each glyph gets two chars because a codepoint above the BMP needs a surrogate pair, so glyph
    // i always starts at offset i*2.
    this.chars = new char[result.getGlyphCount() * 2];
    final int glyphCount = result.getGlyphCount();

    for(int i = 0; i < glyphCount; ++i) {
      SpanMetadata metadata = new SpanMetadata(this, i);
      Character.toChars(metadata.getCodepoint(), this.chars, i * 2);
      ByteUtils.checkArgument(metadata.getLength() > 0, "invalid metadata codepoint length");
      this.cache.insert(metadata, 0, metadata.getLength() - 1);
    }

  }
}
