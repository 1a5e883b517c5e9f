package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;

/**
 * Cell coordinates packed as the packets carry them: six bytes hold a start and an end cell,
 * 10 bits each, and the sub-cell offsets; the first three bytes alone hold a cell and a direction.
 * The reader takes six bytes from the buffer. As a handler of the handler table its packet is
 * not known.
 */
public final class PointReader extends UnknownPacketHandler {
    public final byte[] data;

    public PointReader(ByteBuffer buf) {
        data = new byte[6];
        buf.get(data);
    }

    public PointReader(byte[] data) {
        this.data = data;
    }

    /** A cell facing direction 0, as three bytes. */
    public PointReader(short x, short y) {
        data = new byte[]{(byte) (x >> 2), (byte) (x << 6 | (y >> 4) & 0x3f), (byte) (y << 4)};
    }

    public PointReader(int variant) {
        data = new byte[6];
    }

    private int b(int i) {
        return data[i] & 0xff;
    }

    public final short readFromX() {
        return (short) (b(0) << 2 | b(1) >> 6);
    }

    public final short readFromY() {
        return (short) ((b(1) & 0x3f) << 4 | b(2) >> 4);
    }

    public final short readToX() {
        return (short) ((b(2) & 0x0f) << 6 | b(3) >> 2);
    }

    public final short readToY() {
        return (short) ((b(3) & 0x03) << 8 | b(4));
    }

    /** The sub-cell offsets byte. */
    public final int readCount() {
        return b(5);
    }

    /** The cell of the first three bytes. */
    public final Point readPoint() {
        return new Point(readFromX(), readFromY());
    }

    /** The direction of the first three bytes. */
    public final int read() {
        return b(2) & 0x0f;
    }

    public final byte[] readBytes() {
        return data;
    }
}
