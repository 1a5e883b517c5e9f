/*
 * Computes CRC-32 checksums from a 256-entry table built once when the class loads. Callers pass
 * the returned crc back into update to checksum data in several pieces.
 */
package unnamed;

public final class Crc32Util {
    // Lookup table for the reflected CRC-32 polynomial
    public static final int[] TABLE = new int[256];

    public static int update(int crc, byte[] data, int offset, int length) {
        // count is clamped to the bytes left after offset, so an oversized length reads only up to
        // the array end.
        int count = Math.min(data.length - offset, length);

        for (int index = 0; index < count; ++index) {
            crc = crc >>> 8 ^ TABLE[(data[offset + index] ^ crc) & 255];
        }

        return crc;
    }

    static {
        for (int entry = 0; entry < 256; ++entry) {
            int value = entry;

            for (int bit = 0; bit < 8; ++bit) {
                int lowBit = value & 1;
                value >>>= 1;
                if (lowBit != 0) {
                    value ^= -306674912;
                }
            }

            TABLE[entry] = value;
        }

    }
}
