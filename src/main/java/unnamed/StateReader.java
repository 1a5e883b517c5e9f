package unnamed;

import java.nio.ByteBuffer;

public final class StateReader {
    /** The skill 0x0B31 adds, laid out as each entry of the skill list (0x0B32). */
    public final TileEntry skill;

    public StateReader(ByteBuffer source) {
        this.skill = new TileEntry(source);
    }
}
