package unnamed;

/**
 * The state of an LZMA decoder (0..11): what the last packets were (literal, match, repeated
 * match, short repeat), which picks the probabilities of the next one.
 */
public final class BitReader {
    public static final int STATES = 12;
    public static final int LIT_STATES = 7;

    public int state;

    public final void reset() {
        state = 0;
    }

    public final boolean isLiteral() {
        return state < LIT_STATES;
    }

    public final void updateLiteral() {
        if (state <= 3) {
            state = 0;
        } else if (state <= 9) {
            state -= 3;
        } else {
            state -= 6;
        }
    }

    public final void updateMatch() {
        state = state < LIT_STATES ? 7 : 10;
    }

    public final void updateLongRep() {
        state = state < LIT_STATES ? 8 : 11;
    }

    public final void updateShortRep() {
        state = state < LIT_STATES ? 9 : 11;
    }
}
