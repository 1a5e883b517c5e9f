package unnamed;

import java.nio.ByteBuffer;

/**
 * An incoming packet whose body is one value read by handle: kind 3 a byte array of the body's
 * length, kind 5 that many entries (EntryData), kind 6 that many shorts.
 */
public class ValueBuffer extends PacketHandler {
    public final int kind;
    public final PacketContext context;
    public Object value;

    public ValueBuffer() {
        this(0, null);
    }

    public ValueBuffer(int kind, PacketContext context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        switch (kind) {
            case 3: {
                byte[] bytes = new byte[length];
                buf.get(bytes);
                value = bytes;
                break;
            }
            case 5: {
                EntryData[] entries = new EntryData[length];
                for (int i = 0; i < length; i++) {
                    entries[i] = new EntryData(buf);
                }
                value = entries;
                break;
            }
            case 6: {
                short[] shorts = new short[length];
                for (int i = 0; i < shorts.length; i++) {
                    shorts[i] = buf.getShort();
                }
                value = shorts;
                break;
            }
            default:
                buf.position(buf.position() + length);
        }
    }

    public final void clear() {
        value = null;
    }

    public final void reset() {
        value = null;
    }

    /** Makes sure a byte value can hold at least capacity bytes. */
    public final void ensureCapacity(int capacity) {
        if (!(value instanceof byte[]) || ((byte[]) value).length < capacity) {
            value = new byte[Math.max(capacity, 0)];
        }
    }

    /** Moves count bytes of a byte value to the front, from offset on. */
    public final void move(int offset, int count) {
        if (value instanceof byte[] && offset >= 0 && count >= 0 && offset + count <= ((byte[]) value).length) {
            System.arraycopy((byte[]) value, offset, (byte[]) value, 0, count);
        }
    }
}
