package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Map loading: the RSW world file (header fields by version, lighting, typed objects). */
@RunWith(RobolectricTestRunner.class)
public final class RswParserTest {
    private static ByteBuffer header(String magic, int major, int minor, String gnd) {
        ByteBuffer b = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        b.put(magic.getBytes()).put((byte) major).put((byte) minor).put(new byte[40]);
        if (major == 2 && minor == 2) {
            b.put((byte) 7);
        }
        b.put(CryptoUtil.fixedBytes(gnd, 2, 40)).put(CryptoUtil.fixedBytes("A.GAT", 2, 40));
        return b;
    }

    private static RswParser parse(ByteBuffer b) throws ParseException {
        RswParser parser = new RswParser();
        parser.parse(Arrays.copyOf(b.array(), b.position()));
        return parser;
    }

    @Test
    public void readsTheShippedTestMap() throws Exception {
        RswParser parser = new RswParser();
        parser.parse(Files.readAllBytes(Paths.get("src/main/assets/clientdata/data/testfield.rsw")));
        assertEquals(1.9, parser.version, 0);
        assertEquals(1f, parser.ground.waterLevel, 0);
        assertEquals(0.3f, parser.orientation.lightDiffuse[0], 1e-6);
        assertEquals(0, parser.objects.length);
    }

    @Test
    public void readsAllVersionedFieldsAndDropsABadObject() throws Exception {
        ByteBuffer b = header("GRSW", 2, 2, "a.gnd").put(new byte[40]);
        b.putFloat(-5f).putInt(3).putFloat(1).putFloat(2).putFloat(3).putInt(4);
        b.putInt(45).putInt(45).putFloat(.5f).putFloat(.6f).putFloat(.7f).putFloat(.1f).putFloat(.2f).putFloat(.3f);
        b.putFloat(.8f).putInt(0).putInt(0).putInt(0).putInt(0);
        b.putInt(3).putInt(9); // an unknown type: dropped, the next object takes its slot
        b.putInt(1).put(new byte[40]).putInt(0).putFloat(0).putInt(0).put(new byte[160]);
        b.putFloat(10).putFloat(20).putFloat(30).put(new byte[24]);
        b.putInt(3).put(new byte[160]).put(new byte[12]).putFloat(0).putInt(0).putInt(0).putFloat(0).putFloat(.25f);
        RswParser parser = parse(b);
        assertEquals(2.2, parser.version, 0);
        assertEquals(-5f, parser.ground.waterLevel, 0);
        assertEquals(3, parser.ground.waterType);
        assertArrayEquals(new float[] {.5f, .6f, .7f}, parser.orientation.lightAmbient, 0);
        assertArrayEquals(new float[] {.1f, .2f, .3f}, parser.orientation.lightDiffuse, 0);
        assertEquals(.8f, parser.orientation.lightOpacity, 0);
        assertEquals(2, parser.objects.length);
        assertArrayEquals(new float[] {10, 20, 30}, ((RswModel) parser.objects[0]).position, 0);
        assertEquals(.25f, ((RswLight) parser.objects[1]).opacity, 0);
    }

    @Test
    public void oldVersionUsesDefaultLightAndShortModels() throws Exception {
        ByteBuffer b = header("GRSW", 1, 2, "a.gnd").putInt(1).putInt(1).put(new byte[160]);
        b.putFloat(7).putFloat(8).putFloat(9).put(new byte[24]);
        RswParser parser = parse(b);
        assertEquals(0f, parser.ground.waterLevel, 0);
        assertArrayEquals(new float[] {1, 1, 1}, parser.orientation.lightAmbient, 0);
        assertEquals(1f, parser.orientation.lightOpacity, 0);
        assertArrayEquals(new float[] {7, 8, 9}, ((RswModel) parser.objects[0]).position, 0);
    }

    @Test
    public void rejectsBadMagicGroundNameAndObjectCount() {
        for (ByteBuffer b : new ByteBuffer[] {header("GRSX", 1, 2, "a.gnd"), header("GRSW", 1, 2, "a.gat"),
                header("GRSW", 1, 2, "a.gnd").putInt(1000)}) {
            try {
                parse(b.putInt(0));
                fail();
            } catch (Exception e) {
                assertTrue(e instanceof ParseException);
            }
        }
    }
}
