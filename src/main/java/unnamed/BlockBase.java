/*
 * Holds a block record made of three shorts, a flag byte and a long. It is filled either from a
 * raw byte buffer or by copying another block. getType reads the flag byte and picks one type
 * number by a fixed priority order.
 */
package unnamed;

public class BlockBase {

    public short mFirstShort = 0;
    public byte mFlags = 0;
    public short mSecondShort = 0;
    public short mThirdShort = 0;
    public long mLong;

    public BlockBase() {}

    /**
     * Reads a 7-byte layout: a short at offset 0, the flag byte at 2, and shorts at 3 and 5. The
     * buffer needs at least 7 bytes, and mLong keeps its default 0.
     */
    public BlockBase(byte[] aBlockBuffer) {
        this.mFirstShort = ByteUtils.readShort(aBlockBuffer, 0);
        // Masking with 0xFF and OR-ing into the initial 0 leaves mFlags equal to the byte at index
        // 2.
        this.mFlags |= (aBlockBuffer[2] & 0xFF);
        this.mSecondShort = ByteUtils.readShort(aBlockBuffer, 3);
        this.mThirdShort = ByteUtils.readShort(aBlockBuffer, 5);
    }

    public BlockBase(BlockBase aOther) {
        this.mSecondShort = aOther.mSecondShort;
        this.mFirstShort = aOther.mFirstShort;
        // Stores LookupTables.codeByte of the other block's chosen type rather than its raw flag
        // byte.
        this.mFlags = LookupTables.codeByte(aOther.getType());
        this.mThirdShort = aOther.mThirdShort;
        this.mLong = aOther.mLong;
    }

    // Returns the first type whose flag is set, in priority order, or 0 if none is set.
    public final int getType() {
        // The first bit that tests true decides the result. For example, with bits 1 and 7 both
        // set, 1 is returned because it is checked earlier.
        byte flags = mFlags;

        if (LookupTables.testBit(2, flags)) {
            return 2;
        }

        if (LookupTables.testBit(1, flags)) {
            return 1;
        }

        if (LookupTables.testBit(3, flags)) {
            return 3;
        }

        if (LookupTables.testBit(10, flags)) {
            return 10;
        }
        
        if (LookupTables.testBit(9, flags)) {
            return 9;
        }

        if (LookupTables.testBit(6, flags)) {
            return 6;
        }

        if (LookupTables.testBit(8, flags)) {
            return 8;
        }
        
        if (LookupTables.testBit(7, flags)) {
            return 7;
        }

        // Duplicate block
        if (LookupTables.testBit(2, flags)) {
            return 2;
        }

        // Duplicate block
        if (LookupTables.testBit(1, flags)) {
            return 1;
        }

        if (LookupTables.testBit(3, flags)) {
            return 3;
        }

        if (LookupTables.testBit(10, flags)) {
            return 10;
        }

        // Types 4 and 5 are reached only when none of the earlier bits test true.
        if (LookupTables.testBit(4, flags)) {
            return 4;
        }

        if (LookupTables.testBit(5, flags)) {
            return 5;
        }
        return 0;
    }
}
