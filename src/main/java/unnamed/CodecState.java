/*
 * Abstract base holding the fixed-size working tables a decoder needs, plus one BitReader, all
 * allocated once per instance.
 */
package unnamed;

public abstract class CodecState {
    public final int mask;

    public final int[] counts = new int[4];
    public final short[] scratch;

    public final BitReader bits = new BitReader();

    public final short[][] table = new short[12][16];
    public final short[] offsets = new short[12], indexes = new short[12], limits = new short[12], prevs = new short[12];
    public final short[][] values = new short[12][16];
    public final short[][] codes = new short[4][64];
    /**
     * Ten tables whose sizes double at every second entry: 2, 2, 4, 4 and so on up to 32, 32.
     */
    public final short[][] ranges = {new short[2], new short[2], new short[4], new short[4], new short[8], new short[8], new short[16], new short[16], new short[32], new short[32]};

    public CodecState(int numHalfs) {
        scratch = new short[1 << 4];
        // This is a low-bit mask of numHalfs ones; for example, numHalfs 3 gives (1 << 3) - 1 = 7.
        mask = (1 << numHalfs) - 1;
    }
}
