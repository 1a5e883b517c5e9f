/*
 * Decodes optional fields from buf according to flag bits in the base block's mSecondShort. The
 * values are read but not kept.
 */
package unnamed;

public final class FlagDecoder extends BlockBase {
    public FlagDecoder(BlockBase b, byte[] buf) {
        super(b);
        int offset = 0;
        boolean bit0Set = (this.mSecondShort & 2) != 0;
        if (bit0Set) {
            ByteUtils.readInt(buf, 0);
            // The int takes 4 bytes, so with mask 2 set the float starts at offset 4, and
            // otherwise at 0.
            offset = 4;
        }
        boolean bit1Set = (this.mSecondShort & 8) != 0;
        if (bit1Set) {
            ByteUtils.readFloat(buf, offset);
        }
    }
}
