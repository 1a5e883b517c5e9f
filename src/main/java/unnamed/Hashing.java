package unnamed;

public final class Hashing {
    public static String hash(byte[] bytes, int length, int kind) {
        return CryptoUtil.decode(bytes, length, kind);
    }

    public static byte[] encode(String text, int kind, int size) {
        return CryptoUtil.fixedBytes(text, kind, size);
    }

    public static byte[] encodeFlagged(String text, int kind, boolean terminate) {
        return CryptoUtil.encodeBytes(text, kind, terminate);
    }
}
