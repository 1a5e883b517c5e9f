package unnamed;

/** The packet cipher of one server; its own steps and parameters are not known, so its bytes pass through unchanged. */
public final class ByteCipher extends BaseCipher {
}
