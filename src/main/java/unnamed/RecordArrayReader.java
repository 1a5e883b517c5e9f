/*
 * Reads an array of records and, unless skip is set, hands them on as blocks. kind chooses where
 * the blocks go and which id getId reports: 495 for kind 0, 494 for any other kind. Records are
 * read even when skip is set, so the buffer still moves past them. entries keeps the records from
 * the latest call.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RecordArrayReader implements ChunkParser {
    public RecordEntry[] entries;
    public final int kind;

    @Override
    public final void handle(ByteBuffer buffer, int count, boolean skip, int opcode) {
        switch(this.kind) {
            case 0:
                this.entries = new RecordEntry[count];

                // Each RecordEntry is built straight from the buffer, so the records are read one
                // after another in order.
                for(int i = 0; i < count; ++i) {
                    this.entries[i] = new RecordEntry(buffer);
                }

                if (!skip) {
                    ParsedBlock[] blocks = new ParsedBlock[this.entries.length];

                    for(int j = 0; j < blocks.length; ++j) {
                        RecordEntry entry = this.entries[j];
                        MessageDigest digest = CryptoUtil.digest;
                        // posY is read as unsigned, so a stored short of -1 becomes 65535. Each
                        // block wraps its record's data in a BufferReader2 and gets a fixed 0
                        // argument.
                        blocks[j] = new ParsedBlock(entry.posX, Short.toUnsignedInt(entry.posY), entry.flags, entry.sizeX, entry.sizeY, new BufferReader2(entry.data), 0, entry.flag);
                    }

                    // Kind 0 applies all blocks in one call to BatchUpdateReader.applyBatch.
                    BatchUpdateReader.applyBatch(blocks);
                }
                break;
            default:
                this.entries = new RecordEntry[count];

                for(int i = 0; i < count; ++i) {
                    this.entries[i] = new RecordEntry(buffer);
                }

                if (!skip) {
                    ParsedBlock[] blocks = new ParsedBlock[this.entries.length];

                    for(int j = 0; j < blocks.length; ++j) {
                        RecordEntry entry = this.entries[j];
                        MessageDigest digest = CryptoUtil.digest;
                        blocks[j] = new ParsedBlock(entry.posX, Short.toUnsignedInt(entry.posY), entry.flags, entry.sizeX, entry.sizeY, new BufferReader2(entry.data), 0, entry.flag);
                    }

                    // Any kind other than 0 sends the blocks to MediaUtils.stopHeaders.
                    MediaUtils.stopHeaders(blocks);
                }
        }

    }

    public RecordArrayReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        // Both kinds give the same result: PacketReader.readPacket with this reader.
        return switch(this.kind) {
            case 0 -> PacketReader.readPacket(this, buffer);
            default -> PacketReader.readPacket(this, buffer);
        };
    }

    @Override
    public final short getId() {
        // Kind 0 reports 495. Every other kind reports 494, the same split as the dispatch in
        // handle.
        return switch(this.kind) {
            case 0 -> 495;
            default -> 494;
        };
    }
}
