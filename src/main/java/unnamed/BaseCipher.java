package unnamed;

/**
 * The packet cipher of a server: a number generator (advance, scale, adjust on its state) picks
 * bytes of a 2048-byte table, and six byte mixers turn the handshake keys into the three keyed
 * blocks stateA, stateB, stateC. A server's cipher gives its own steps; with none, the state stays
 * as it is and the bytes pass through.
 */
public abstract class BaseCipher {
    public int idA;
    public int idB;
    public int idC;
    public int idD;
    public int key1;
    public int key2;
    public byte initA;
    public byte initB;
    public int seed;
    public int value;
    public int[] idsA = new int[0];
    public int[] idsB = new int[0];
    public byte[] table = new byte[2048];
    public final CipherState stateA = new CipherState();
    public final CipherState stateB = new CipherState();
    public final CipherState stateC = new CipherState();
    private final CipherState generator = new CipherState();

    public final void configure(int key1, int key2, byte initA, byte initB, byte step, byte width, int seed, int limit,
                                int[] idsA, int[] idsB, byte[] key) {
        this.key1 = key1;
        this.key2 = key2;
        this.initA = initA;
        this.initB = initB;
        this.seed = seed;
        this.generator.limit = limit;
        this.idsA = idsA;
        this.idsB = idsB;
        System.arraycopy(key, 0, table, 0, Math.min(key.length, table.length));
    }

    public int width() {
        return 1;
    }

    public void advance(CipherState state) {
    }

    public void scale(CipherState state) {
    }

    public void adjust(CipherState state) {
    }

    /** The next table index (non-negative), from value. */
    public final int nextIndex() {
        generator.value = value;
        advance(generator);
        return generator.index & 0x7fffffff;
    }

    public final int nextValue() {
        generator.value = value;
        scale(generator);
        adjust(generator);
        value = generator.value;
        return value;
    }

    public byte blendByte(byte first, byte second) {
        return first;
    }

    public byte mixByte(byte first, byte second) {
        return first;
    }

    public byte foldByte(byte first, byte second) {
        return first;
    }

    public byte twistByte(byte first, byte second) {
        return first;
    }

    public byte shuffleByte(byte first, byte second) {
        return first;
    }

    public byte scrambleByte(byte first, byte second) {
        return first;
    }

    public final byte mixA(byte a, byte b) {
        return blendByte(a, b);
    }

    public final byte mixB(byte a, byte b) {
        return mixByte(a, b);
    }

    public final byte mixC(byte a, byte b) {
        return foldByte(a, b);
    }

    public final byte mixD(byte a, byte b) {
        return twistByte(a, b);
    }

    public final byte mixE(byte a, byte b) {
        return shuffleByte(a, b);
    }

    public final byte mixF(byte a, byte b) {
        return scrambleByte(a, b);
    }
}
