package unnamed;

import java.nio.ByteBuffer;

/** An emote state as a packet carries it (its fields are not known: it reads none). */
public final class StateReader {
    public final ByteBuffer source;

    public StateReader(ByteBuffer source) {
        this.source = source;
    }
}
