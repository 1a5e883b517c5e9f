package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class ByteBufferReaderTest {
    @Test
    public void readsUnsignedBigEndianWordsAndSkips() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE, 9, 9, 0, 0, 1, 2 })
                .order(ByteOrder.LITTLE_ENDIAN);
        ByteBufferReader reader = new ByteBufferReader(buffer);
        assertEquals(0xFFFFFFFEL, reader.readUInt());
        reader.skip(2);
        assertEquals(0x102L, reader.readUInt());
    }
}
