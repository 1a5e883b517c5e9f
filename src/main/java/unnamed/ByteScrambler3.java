package unnamed;

/** The packet cipher of one server; its own steps and parameters are not known, so it runs with the plain ones. */
public final class ByteScrambler3 extends BaseCipher {
}
