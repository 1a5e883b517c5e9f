package unnamed;

/**
 * The metadata of the emoji at index in a glyph index (textInfo): its codepoints and size.
 */
public final class SpanMetadata {
    public final GlyphMetadataBuilder textInfo;
    public final int offset;

    public SpanMetadata(GlyphMetadataBuilder textInfo, int offset) {
        this.textInfo = textInfo;
        this.offset = offset;
    }

    /** The glyph table: element offset of the list vector (field 6) of the metadata list. */
    public final Glyphs getGlyphs() {
        MetadataResult list = textInfo.metadata;
        java.nio.ByteBuffer bb = list.buffer;
        int vtable = list.position - bb.getInt(list.position);
        int o = bb.getShort(vtable) > 6 ? bb.getShort(vtable + 6) : 0;
        if (o == 0) {
            return null;
        }
        int vector = list.position + o + bb.getInt(list.position + o) + 4;
        int element = vector + offset * 4;
        return new Glyphs(bb, element + bb.getInt(element));
    }

    /** The emoji's id: its first codepoint. */
    public final int getCodepoint() {
        Glyphs glyphs = getGlyphs();
        return glyphs == null ? 0 : glyphs.getInt(4);
    }

    public final int getCodepointAt(int index) {
        return getGlyphs().codepointAt(index);
    }

    /** Number of codepoints of the emoji. */
    public final int getLength() {
        Glyphs glyphs = getGlyphs();
        return glyphs == null ? 0 : glyphs.codepointsLength();
    }

    public final int getHeight() {
        Glyphs glyphs = getGlyphs();
        return glyphs == null ? 0 : glyphs.getShort(14);
    }
}
