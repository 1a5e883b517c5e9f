package unnamed;

import java.nio.ByteBuffer;

/** The five random options of an item: id, value and parameter each. */
public final class ReaderB {
    public final ShortPair[] options;

    public ReaderB(ByteBuffer buf) {
        options = new ShortPair[5];
        for (int i = 0; i < options.length; i++) {
            options[i] = new ShortPair(buf);
        }
    }

    public ReaderB(ShortPair[] options) {
        this.options = options;
    }
}
