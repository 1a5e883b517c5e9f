/*
 * Builds a block under a given parent from a raw byte array, reading 16-bit values at offsets 0
 * and 2.
 */
package unnamed;

public final class ExtendedRecord extends BlockBase {
    public ExtendedRecord(BlockBase parent, byte[] bytes) {
        super(parent);

        ByteUtils.readShort(bytes, 0);
        ByteUtils.readUnsignedShort(bytes, 2);

        if ((mSecondShort & 0x200) != 0) {
            byte b = bytes[6];
        }
    }
}
