package unnamed;

import java.nio.ByteBuffer;

/** An item of an item list packet (read as ParsedBlock reads one, layout 5). */
public final class EntryReader {
    public final ParsedBlock block;

    public EntryReader(ByteBuffer buf, boolean equipment) {
        block = ParsedBlock.read(buf, 5, equipment);
    }

    public final EntryWrapper toEntry() {
        return new EntryWrapper(block);
    }
}
