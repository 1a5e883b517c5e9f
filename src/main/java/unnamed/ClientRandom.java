package unnamed;

import java.util.Random;
import java.util.zip.CRC32;

/** The client's version numbers, its random seed source, and the checksum of its hello packet. */
public final class ClientRandom {
    public final Generator generator = new Generator();
    public int major = 1;
    public int minor;
    public int patch;
    public int build;

    /** CRC-32 of count bytes from offset. */
    public final int checksum(byte[] bytes, int offset, int count) {
        CRC32 crc = new CRC32();
        crc.update(bytes, offset, count);
        return (int) crc.getValue();
    }

    /** Random numbers within a range, both ends included. */
    public static final class Generator {
        private final Random random = new Random();
        private int min;
        private int max;

        public final void setRange(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public final int next() {
            return min + random.nextInt(max - min + 1);
        }
    }
}
