package unnamed;

import java.nio.ByteBuffer;

/** A decoder reading from buffers, with a palette of 256 colours. */
public abstract class BaseDecoder {
    public int count;
    public DecoderBuffer[] buffers;
    public DecoderNode[] nodes;

    // Reads 256 palette colours (red, green, blue, alpha bytes).
    public static void decodePalette(ByteBuffer in, DecoderNode[] colors) {
        for (int i = 0; i < colors.length; i++) {
            DecoderNode c = colors[i] == null ? colors[i] = new DecoderNode() : colors[i];
            c.red = in.get() & 0xff;
            c.green = in.get() & 0xff;
            c.blue = in.get() & 0xff;
            c.alpha = in.get() & 0xff;
        }
    }
}
