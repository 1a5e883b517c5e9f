package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** One GND lightmap: 8x8 shadow (brightness) values, then 8x8 RGB colour values. */
public final class Lightmap {
    public final int[] shadow = new int[64];
    public final int[] rgb = new int[192];

    /** A lightmap that leaves tiles fully lit and uncoloured. */
    public Lightmap() {
        Arrays.fill(shadow, 255);
    }

    public Lightmap(ByteBuffer buffer) {
        for (int i = 0; i < 64; i++) shadow[i] = buffer.get() & 0xFF;
        for (int i = 0; i < 192; i++) rgb[i] = buffer.get() & 0xFF;
    }
}
