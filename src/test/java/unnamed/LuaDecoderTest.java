package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** State icon tables: a precompiled Lua 5.0 chunk (.lub) turned back into Lua source. */
@RunWith(RobolectricTestRunner.class)
public final class LuaDecoderTest {
    private static int abc(int op, int a, int b, int c) {
        return op | c << 6 | b << 15 | a << 24;
    }

    private static int abx(int op, int a, int bx) {
        return op | bx << 6 | a << 24;
    }

    private static byte[] chunk(int version, Object[] constants, int... code) {
        ByteBuffer b = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[] {27, 'L', 'u', 'a', (byte) version, 1, 4, 4, 4, 6, 8, 9, 9, 8}).putDouble(3.14159265358979323846e7);
        b.putInt(0).putInt(0).put(new byte[] {0, 0, 0, 2}).putInt(0).putInt(0).putInt(0).putInt(constants.length);
        for (Object k : constants) {
            if (k instanceof Double) {
                b.put((byte) 3).putDouble((Double) k);
            } else {
                b.put((byte) 4).putInt(((String) k).length() + 1).put(((String) k).getBytes()).put((byte) 0);
            }
        }
        b.putInt(0).putInt(code.length);
        for (int i : code) {
            b.putInt(i);
        }
        return Arrays.copyOf(b.array(), b.position());
    }

    @Test
    public void writesGlobalTableFieldsAndLists() {
        byte[] lub = chunk(0x50, new Object[] {"StateIconList", "EFST_IDs", "EFST_X", "haveTimeLimit", 1.0, "L", "p"},
                abx(5, 0, 0), abx(5, 1, 1), abc(6, 1, 1, 252), abc(10, 2, 0, 1), abc(9, 2, 253, 254), abc(9, 0, 1, 2),
                abc(10, 0, 1, 0), abx(1, 1, 6), abx(31, 0, 32), abx(7, 0, 5), abc(27, 0, 1, 0));
        assertEquals("StateIconList[EFST_IDs[\"EFST_X\"]] = {\n\t[\"haveTimeLimit\"] = 1,\n}\n"
                + "L = {\n\t[33] = \"p\",\n};\n", new String(new LuaDecoder().decode(lub)));
    }

    @Test(expected = RuntimeException.class)
    public void refusesOtherLuaVersions() {
        new LuaDecoder().decode(chunk(0x51, new Object[0]));
    }

    @Test
    public void refusesTextThatIsNoChunk() {
        assertNull(new LuaDecoder().decode("x = 1\n".getBytes()));
    }
}
