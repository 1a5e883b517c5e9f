package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending packets: the frame [id][length when variable][body], little-endian. */
@RunWith(RobolectricTestRunner.class)
public final class LookupTablesTest {
    private static byte[] frame(boolean variable) {
        ByteBuffer out = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        out.put((byte) 9);
        LookupTables.writePacketHeader(new Packet() {
            public short getPacketId() {
                return 0x7D;
            }

            public boolean hasVariableLength() {
                return variable;
            }

            public void writeBody(ByteBuffer buf) {
                buf.put(new byte[] {'h', 'i', 0});
            }
        }, out);
        return Arrays.copyOf(out.array(), out.position());
    }

    @Test
    public void framesFixedAndVariableLengthPackets() {
        assertArrayEquals(new byte[] {9, 0x7D, 0, 'h', 'i', 0}, frame(false));
        assertArrayEquals(new byte[] {9, 0x7D, 0, 7, 0, 'h', 'i', 0}, frame(true));
    }
}
