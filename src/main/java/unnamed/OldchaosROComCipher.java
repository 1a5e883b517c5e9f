package unnamed;

/** The packet cipher of one server: it adds no steps of its own to BaseCipher's, so its bytes pass through unchanged. */
public final class OldchaosROComCipher extends BaseCipher {
}
