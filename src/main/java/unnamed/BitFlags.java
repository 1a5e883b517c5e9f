package unnamed;

import java.util.BitSet;

/**
 * A bit per child index; inserting or removing an index shifts the bits above it.
 */
public final class BitFlags {
    public final BitSet bits = new BitSet();

    public final boolean isSet(int index) {
        return bits.get(index);
    }

    public final void set(int index) {
        bits.set(index);
    }

    public final void clear(int index) {
        bits.clear(index);
    }

    public final void reset() {
        bits.clear();
    }

    public final void insert(int index, boolean value) {
        for (int i = bits.length(); i > index; i--) {
            bits.set(i, bits.get(i - 1));
        }
        bits.set(index, value);
    }

    /** Removes the index and tells whether its bit was set. */
    public final boolean remove(int index) {
        boolean value = bits.get(index);
        int length = bits.length();
        for (int i = index; i < length; i++) {
            bits.set(i, bits.get(i + 1));
        }
        return value;
    }

    public final int countOnesBefore(int index) {
        return bits.get(0, Math.max(index, 0)).cardinality();
    }
}
