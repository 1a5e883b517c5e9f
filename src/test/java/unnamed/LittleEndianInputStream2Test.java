package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ground (GND/GAT) reading: little-endian values from a stream that hands out one byte per read. */
@RunWith(RobolectricTestRunner.class)
public final class LittleEndianInputStream2Test {
    private static LittleEndianInputStream2 stream(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) values[i];
        }
        return new LittleEndianInputStream2(new ByteArrayInputStream(data) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1));
            }
        });
    }

    @Test
    public void readsLittleEndianValuesAcrossShortReads() throws IOException {
        LittleEndianInputStream2 in = stream(0xFE, 0xFF, 9, 9, 0x78, 0x56, 0x34, 0x82, 5, 'G', 'R');
        assertEquals(-2, in.readShort());
        in.skip(2);
        assertEquals(0x82345678, in.readInt());
        assertEquals(5, in.readByte());
        assertEquals("GR", new String(in.readBytes(2)));
        assertEquals(11, in.getBytesRead());
    }

    @Test
    public void endOfDataIsAnError() {
        try {
            stream(1, 2, 3).readInt();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
    }
}
