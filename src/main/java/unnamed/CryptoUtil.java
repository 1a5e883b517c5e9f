package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Text and bytes of the game's files and packets, and MD5. A charset kind picks the encoding:
 * 1 file and resource names (Korean), 2 plain ASCII (magics, account names, passwords),
 * 3 the game's own text.
 */
public final class CryptoUtil {
    public static final MessageDigest digest;
    public static final byte[] HEX_DECODE = new byte[128];
    public static Charset textCharset = Charset.forName("windows-1252");
    public static Normalizer.Form mode = Normalizer.Form.NFC;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 10; i++) {
            HEX_DECODE['0' + i] = (byte) i;
        }
        for (int i = 0; i < 6; i++) {
            HEX_DECODE['a' + i] = HEX_DECODE['A' + i] = (byte) (10 + i);
        }
    }

    public static Charset charset(int kind) {
        switch (kind) {
            case 1:
                return Charset.forName("EUC-KR");
            case 2:
                return StandardCharsets.US_ASCII;
            default:
                return textCharset;
        }
    }

    public static String hashBytes(byte[] bytes, int length, int kind) {
        return decode(bytes, length, kind);
    }

    public static String decodeString(byte[] bytes, int length, int kind) {
        return decode(bytes, length, kind);
    }

    public static String decodeBytes(byte[] bytes, int length, int kind) {
        return decode(bytes, length, kind);
    }

    /** The first length bytes as text, up to the first zero byte. */
    public static String decode(byte[] bytes, int length, int kind) {
        int end = 0;
        while (end < length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, charset(kind));
    }

    public static String toHex(byte[] bytes, int length, int kind) {
        return decode(bytes, length, kind);
    }

    /** The same text as decode: the file and packet text readers call it under this name. */
    public static String encode(byte[] bytes, int length, int kind) {
        return decode(bytes, length, kind);
    }

    /** An encrypted list as text: no decryption is written here, so its bytes pass through as decode reads them. */
    public static String decrypt(byte[] bytes, int length, int kind) {
        return decode(bytes, length, kind);
    }

    /** The text in exactly size bytes, cut or padded with zeros. */
    public static byte[] fixedBytes(String text, int kind, int size) {
        return Arrays.copyOf(text.getBytes(charset(kind)), size);
    }

    public static byte[] toFixedBytes(String text, int kind, int size) {
        return fixedBytes(text, kind, size);
    }

    public static byte[] encodeFixed(String text, int kind, int size) {
        return fixedBytes(text, kind, size);
    }

    public static byte[] encode(String text, int kind, int size) {
        return fixedBytes(text, kind, size);
    }

    public static byte[] encodeText(String text, int kind, boolean terminate) {
        return encodeBytes(text, kind, terminate);
    }

    /** The text's bytes, with a closing zero byte when terminate is set. */
    public static byte[] encodeBytes(String text, int kind, boolean terminate) {
        byte[] b = text.getBytes(charset(kind));
        return terminate ? Arrays.copyOf(b, b.length + 1) : b;
    }

    /** Chat text as sent: game charset, zero-terminated. */
    public static byte[] encodeBytes(String text) {
        return encodeBytes(text, 3, true);
    }

    public static String toText(byte[] bytes) {
        return digest(bytes);
    }

    /** MD5 of the bytes as 32 lower-case hex digits. */
    public static String digest(byte[] bytes) {
        byte[] d;
        synchronized (digest) {
            d = digest.digest(bytes);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : d) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** MD5 of the encoded text. */
    public static byte[] digest(String text, int kind, boolean terminate) {
        synchronized (digest) {
            return digest.digest(encodeBytes(text, kind, terminate));
        }
    }

    public static String toName(long value) {
        return format(value);
    }

    /** A number with grouping separators, as prices and weights are shown. */
    public static String format(long value) {
        return NumberFormat.getInstance().format(value);
    }

    /** Splits at sep; with clean, drops "//" comment lines and blank parts and trims the rest. */
    public static String[] split(String text, boolean clean, String sep) {
        ArrayList<String> out = new ArrayList<>();
        for (String part : text.split(Pattern.quote(sep), -1)) {
            if (clean) {
                StringBuilder sb = new StringBuilder();
                for (String line : part.split("\n")) {
                    if (!line.trim().startsWith("//")) {
                        sb.append(line);
                    }
                }
                part = sb.toString().trim();
                if (part.isEmpty()) {
                    continue;
                }
            }
            out.add(part);
        }
        if (!clean && !out.isEmpty() && out.get(out.size() - 1).trim().isEmpty()) {
            out.remove(out.size() - 1);
        }
        return out.toArray(new String[0]);
    }

    /** Compares length bytes of a from offset with the start of b, as memcmp does. */
    public static int compare(byte[] a, int offset, byte[] b, int length) {
        for (int i = 0; i < length; i++) {
            int d = (a[offset + i] & 0xff) - (b[i] & 0xff);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** A server tick (milliseconds, unsigned) as a long. */
    public static long decodeTime(int tick) {
        return tick & 0xffffffffL;
    }

    public static int nextPowerOfTwo(int n) {
        int p = 1;
        while (p < n) {
            p <<= 1;
        }
        return p;
    }

    public static void ensureDirectory(String path) {
        new File(path).mkdirs();
    }

    public static void ensureParent(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }
}
