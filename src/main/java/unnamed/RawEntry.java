package unnamed;

import java.nio.ByteBuffer;

/** An item of an item list packet (read as ParsedBlock reads one, layout 5). */
public final class RawEntry {
    public final ParsedBlock block;
    public int score;

    public RawEntry(ByteBuffer buf) {
        block = ParsedBlock.read(buf, 5, false);
    }

    public final EntryWrapper toEntry() {
        return new EntryWrapper(block);
    }
}
