/*
 * Reads a given number of entry records from the buffer into the inherited entries array. Unless
 * the flag is set, it turns each record into a block and passes the whole batch to
 * MediaUtils.stopHeaders.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class EntryArrayParser extends ArrayChunkParserBase {

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean flag, int header) {
        // Each EntryData is built from the buffer in turn, so records are read in order, one after
        // another.
        this.entries = new EntryData[length];
        for (int i3 = 0; i3 < length; i3++) {
            this.entries[i3] = new EntryData(buffer);
        }
        if (!flag) {
            EntryData[] entries2 = this.entries;
            ParsedBlock[] blocks = new ParsedBlock[entries2.length];
            for (int i4 = 0; i4 < entries2.length; i4++) {
                EntryData t = entries2[i4];
                MessageDigest digest = CryptoUtil.digest;
                // The mask keeps the low 16 bits as an int from 0 to 65535, so an int of -1
                // becomes 65535.
                blocks[i4] = new ParsedBlock(t.first, t.second & 0xffff, t.kind, t.third, t.size, new BufferReader2(t.values), t.depth, t.flag);
            }
            MediaUtils.stopHeaders(blocks);
        }
    }
}
