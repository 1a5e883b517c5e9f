package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Map loading: the GND ground file (textures, tiles, cells) and its lightmap image. */
@RunWith(RobolectricTestRunner.class)
public final class GndLoaderTest {
    private static boolean load(GndLoader gnd, byte[] data, boolean extended) throws Exception {
        RswParser rsw = new RswParser();
        rsw.orientation = new OrientationData(rsw);
        rsw.orientation.lightAmbient = new float[] {1, 1, 1};
        rsw.orientation.lightDiffuse = new float[] {1, 1, 1};
        rsw.orientation.lightOpacity = 1;
        return gnd.load(new LittleEndianInputStream2(new ByteArrayInputStream(data)), rsw, extended);
    }

    @Test
    public void readsTheShippedTestMap() throws Exception {
        GndLoader gnd = new GndLoader();
        assertTrue(load(gnd, Files.readAllBytes(Paths.get("src/main/assets/clientdata/data/testfield.gnd")), false));
        assertEquals(10, gnd.header.width);
        assertEquals("testfield\\ground.bmp", CryptoUtil.decode(gnd.segmentTable.textures[0].data, 80, 1));
        assertEquals(1, gnd.tiles.items.length);
        assertEquals(100, gnd.cells.length);
        assertEquals(-1, gnd.tileRecords[99].second);
    }

    @Test
    public void cellWithoutTopTileTakesNoTileLightmap() throws Exception {
        byte[] white = new byte[256]; // full light, white
        Arrays.fill(white, (byte) -1);
        ByteBuffer b = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        b.put("GRGN".getBytes()).put(new byte[] {1, 7}).putInt(2).putInt(1).putFloat(10).putInt(1).putInt(80);
        b.put(CryptoUtil.fixedBytes("a.bmp", 1, 80)).putInt(1).putInt(8).putInt(8).putInt(1).put(white);
        b.putInt(1).put(new byte[32]).putShort((short) 0).putShort((short) 0).putInt(0);
        b.put(new byte[16]).putInt(0).putInt(-1).putInt(-1).put(new byte[16]).putInt(-1).putInt(-1).putInt(-1);
        GndLoader gnd = new GndLoader();
        assertTrue(load(gnd, Arrays.copyOf(b.array(), b.position()), true));
        assertEquals(16 * 8, gnd.pixels.length);
        assertEquals((short) 0xffff, gnd.pixels[0]); // cell 0: tile 0 and its white lightmap
        assertEquals(1, gnd.pixels[15]); // cell 1 has no top tile: default light, no colour
    }

    @Test
    public void refusesBadMagic() throws Exception {
        assertFalse(load(new GndLoader(), "GRAT\1\7".getBytes(), false));
    }
}
