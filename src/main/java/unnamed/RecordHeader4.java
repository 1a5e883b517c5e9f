/*
 * Reads a record header from a ByteBuffer in the buffer's byte order. The fields are id, count, a
 * flag byte, then a size whose width depends on config.wideIds.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RecordHeader4 {

    public int id;
    public int count;
    public byte flags;
    public int size;

    public RecordHeader4(ByteBuffer buf) {
        this.id = buf.getInt();
        this.count = buf.getInt();
        this.flags = buf.get();
        if (ClientMain.config.wideIds) {
            this.size = buf.getInt();
        } else {
            // The short is taken as unsigned, so a raw value of -1 gives 65535. The header is 11
            // bytes in this branch and 13 with wideIds.
            short raw = buf.getShort();
            MessageDigest digest = CryptoUtil.digest;
            this.size = raw & 0xFFFF;
        }
    }
}
