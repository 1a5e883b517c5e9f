package unnamed;

import java.nio.ByteBuffer;

/** One argument of a request: an int or a text of fixed length. */
public final class PacketArg {
    public final int value;
    public final String text;
    public final int length;

    public PacketArg(int value) {
        this.value = value;
        this.text = null;
        this.length = 4;
    }

    public PacketArg(String text, int length) {
        this.value = 0;
        this.text = text;
        this.length = length;
    }

    public final void write(ByteBuffer buffer) {
        if (text == null) {
            buffer.putInt(value);
            return;
        }
        byte[] bytes = text.getBytes();
        for (int i = 0; i < length; i++) {
            buffer.put(i < bytes.length ? bytes[i] : 0);
        }
    }
}
