package unnamed;

public final class FlagDecoder extends BlockBase {
    public FlagDecoder(BlockBase b, byte[] buf) {
        super(b);
        int offset = 0;
        boolean bit0Set = (this.flags & 2) != 0;
        if (bit0Set) {
            ByteUtils.writeInt(buf, 0);
            offset = 4;
        }
        boolean bit1Set = (this.flags & 8) != 0;
        if (bit1Set) {
            ByteUtils.writeFloat(buf, offset);
        }
    }
}
