/*
 * Block attached to a parent; its constructor reads ints at offsets 0 and 4 and bytes at 2 and 3.
 */
package unnamed;

public final class ExtendedBlock extends BlockBase {

    public ExtendedBlock(BlockBase parent, byte[] data) {
        super(parent);
        ByteUtils.readInt(data, 0);
        byte typeCode = data[2];
        byte flags = data[3];
        ByteUtils.readInt(data, 4);
    }
}
