/*
 * Parses an id, a flag byte and an int count; the id is four bytes when wide ids are set, else
 * two.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ParsedRecord {
    public int id;
    public byte flag;
    public int count;

    public ParsedRecord(ByteBuffer reader) {
        int value;
        if (ClientMain.settings.wideIds) {
            value = reader.getInt();
        } else {
            short narrow = reader.getShort();
            MessageDigest digest = CryptoUtil.digest;
            // Masking makes the short unsigned, so the bytes 0xFFFF read as 65535, not -1.
            value = narrow & 0xFFFF;
        }
        id = value;
        flag = reader.get();
        count = reader.getInt();
    }
}
