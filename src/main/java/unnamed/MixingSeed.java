/*
 * A one-byte-wide cipher step that updates a shared CipherState's index and value with small
 * integer formulas. It combines byte pairs through BitOps and LookupTables with fixed parameters,
 * and its constructor sets fixed ids and tables.
 */
package unnamed;

public final class MixingSeed extends BaseCipher {
    @Override
    public int width() {
        return 1;
    }

    @Override
    public void advance(CipherState state) {
        int limit = state.index;
        int multiplier = state.value;
        int shared = multiplier - 4;
        // The index grows by seven times (value minus 4): with value 10 and index 2 it becomes 44.
        // Int arithmetic wraps on overflow.
        int result = 7 * shared + limit;
        state.index = result;
    }

    @Override
    public void scale(CipherState state) {
        int divisor = state.value;
        int result = 9 * divisor;
        state.value = result;
    }

    @Override
    public void adjust(CipherState state) {
        int limit = state.index;
        int mask = state.limit;
        int adjusted = limit - mask;
        // Integer division truncates toward zero: index 44 and limit 4 give 8, so a value of 45
        // drops to 37.
        int offset = adjusted / 5;
        int shifted = state.value - offset;
        state.value = shifted;
    }

    @Override
    public byte blendByte(byte first, byte second) {
        return (byte) BitOps.mix(first, 4, 8, second);
    }

    @Override
    public byte mixByte(byte first, byte second) {
        return (byte) LookupTables.mixBytes(first, 3, 5, second);
    }

    @Override
    public byte foldByte(byte first, byte second) {
        // The fold, twist and shuffle variants pass second before first, so their operand order
        // differs from mixByte.
        return (byte) LookupTables.mixBytes(second, 8, -7, first);
    }

    @Override
    public byte twistByte(byte first, byte second) {
        return (byte) LookupTables.mixBytes(second, 6, -3, first);
    }

    @Override
    public byte shuffleByte(byte first, byte second) {
        return (byte) LookupTables.mixBytes(second, 9, 4, first);
    }

    @Override
    public byte scrambleByte(byte first, byte second) {
        return (byte) BitOps.mix(first, 2, 6, second);
    }

    public MixingSeed() {
        this.idA = 100;
        this.idB = 2134;
        this.idC = 2135;
        this.idD = 151;

        // cipher setup; the key array is a placeholder
        configure(696167602, -2145484396, (byte) 72, (byte) -25, (byte) 21, (byte) 7, 2016090201, -1,
                new int[]{100, 150, 1079, 2108, 1080, 4098}, new int[]{151, 2135, 2134},
                new byte[]{/* key placeholder */});
    }

}
