package unnamed;

import java.io.IOException;

/**
 * An LZMA range decoder: bits is the code read so far, mask the current range; refill brings in
 * one more input byte when the range gets small. Probabilities are 11-bit and adapt by 1/32.
 */
public abstract class BitReaderBase {
    public static final int BIT_MODEL_TOTAL = 1 << 11;
    public static final int MOVE_BITS = 5;

    public int bits;
    public int mask;

    public abstract void refill() throws IOException;

    public final int decodeBit(short[] probs, int index) throws IOException {
        refill();
        int prob = probs[index];
        int bound = (mask >>> 11) * prob;
        if ((bits ^ 0x80000000) < (bound ^ 0x80000000)) {
            mask = bound;
            probs[index] = (short) (prob + ((BIT_MODEL_TOTAL - prob) >>> MOVE_BITS));
            return 0;
        }
        mask -= bound;
        bits -= bound;
        probs[index] = (short) (prob - (prob >>> MOVE_BITS));
        return 1;
    }

    public final int decodeBitTree(short[] probs) throws IOException {
        int symbol = 1;
        do {
            symbol = (symbol << 1) | decodeBit(probs, symbol);
        } while (symbol < probs.length);
        return symbol - probs.length;
    }

    public final int decodeReverseBitTree(short[] probs) throws IOException {
        int symbol = 1;
        int i = 0;
        int result = 0;
        do {
            int bit = decodeBit(probs, symbol);
            symbol = (symbol << 1) | bit;
            result |= bit << i++;
        } while (symbol < probs.length);
        return result;
    }

    public final int decodeDirectBits(int count) throws IOException {
        int result = 0;
        do {
            refill();
            mask >>>= 1;
            int t = (bits - mask) >>> 31;
            bits -= mask & (t - 1);
            result = (result << 1) | (1 - t);
        } while (--count != 0);
        return result;
    }

    /** The stream ended cleanly when the code is back to 0. */
    public final boolean isFinished() {
        return bits == 0;
    }
}
