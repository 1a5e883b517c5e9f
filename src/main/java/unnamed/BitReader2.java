/*
 * Reads bits from a byte stream through a 32-bit window. The constructor requires a zero header
 * byte and loads four bytes big-endian. refill shifts in one more byte whenever the mask's top
 * byte has been cleared.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitReader2 extends BitReaderBase {
    public final DataInputStream input;

    public BitReader2(InputStream inputStream) throws IOException {
        this.input = new DataInputStream(inputStream);
        // Any non-zero first byte rejects the stream with InvalidHeaderException before bits is
        // set.
        if (this.input.readUnsignedByte() != 0) {
            throw new InvalidHeaderException();
        }
        this.bits = this.input.readInt();
        // All 32 mask bits set marks the whole first word as loaded.
        this.mask = -1;
    }

    @Override // unnamed.BitReaderBase
    public final void refill() throws IOException {
        // Refills only when the mask's top byte (0xFF000000) is clear. For example, mask
        // 0x00FFFFFF becomes 0xFFFFFF00 after one byte enters the low end of bits. At end of
        // stream, readUnsignedByte throws EOFException.
        if ((this.mask & (-16777216)) != 0) {
            return;
        }
        int i = this.bits << 8;
        DataInputStream dataInputStream = this.input;
        if (dataInputStream == null) {
            new PlaceholderView().getTranslateX();
            return;
        }
        this.bits = i | dataInputStream.readUnsignedByte();
        this.mask <<= 8;
    }
}
