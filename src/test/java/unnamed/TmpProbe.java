package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public final class TmpProbe {
    @Test
    public void probe() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            for (int id : new int[] {0x80, 0xB3, 0xB0E, 0x845, 0x8CA, 0x287, 0xAA0, 0x188, 0x17B, 0x17C, 0x177, 0x18D, 0x1AD, 0x221, 0x25A, 0x97D, 0x219, 0x11E, 0x91, 0xB1, 0xB0}) {
                System.out.println("PROBE " + Integer.toHexString(id) + " " + ClientMain.connection.writer.parsers.get((short) id));
            }
        } finally {
            steps.close();
        }
    }

    static Object find(short id) {
        for (Object o : new Object[] {ClientMain.connection}) {
        }
        return null;
    }
}
