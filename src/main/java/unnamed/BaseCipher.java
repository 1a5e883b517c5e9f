package unnamed;

/**
 * The packet cipher of a server: a number generator (advance, scale, adjust on its state) picks
 * bytes of a 2048-byte table, and six byte mixers turn the handshake keys into the three keyed
 * blocks stateA, stateB, stateC. Each server's cipher gives its own steps and parameters; these
 * are the plain ones of a cipher that gives none.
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
        for (int i = 0; i < table.length && key.length > 0; i++) {
            table[i] = (byte) (key[i % key.length] + i * step * width);
        }
    }

    public int width() {
        return 1;
    }

    public void advance(CipherState state) {
        state.index = state.index * 1103515245 + 12345 + state.value;
    }

    public void scale(CipherState state) {
        state.value = state.value * 3;
    }

    public void adjust(CipherState state) {
        state.value = state.value - state.index / 7;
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
        return (byte) (first ^ second);
    }

    public byte mixByte(byte first, byte second) {
        return (byte) (first + second);
    }

    public byte foldByte(byte first, byte second) {
        return (byte) (first - second);
    }

    public byte twistByte(byte first, byte second) {
        return (byte) (first ^ (second << 1));
    }

    public byte shuffleByte(byte first, byte second) {
        return (byte) ((first << 4 | (first & 0xff) >>> 4) ^ second);
    }

    public byte scrambleByte(byte first, byte second) {
        return (byte) (~first ^ second);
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
