package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public final class MapEntryTest {
    /** The first character's cell and start: the char and map servers get the client's logins, the player stands on the map. */
    @Test
    public void firstCharacterEntersTheMap() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            ByteBuffer charLogin = steps.server.last(0x65);
            assertEquals(ClientMain.accountId, charLogin.getInt());
            assertEquals(0, steps.server.last(0x66).get());
            ByteBuffer mapLogin = steps.server.last(0x436);
            assertEquals(ClientMain.accountId, mapLogin.getInt());
            assertEquals(ClientMain.player.selectedCharacter.charId, mapLogin.getInt());
            assertEquals("tester", ClientMain.player.name);
            assertEquals("testfield", ClientMain.world.world.map);
            assertEquals("testfield", ClientMain.currentMap.ground.mapName);
            assertSame(ClientMain.world.mapScreen.unitMove, ClientMain.world.mapScreen.actors.get(ClientMain.player.id));
            assertNotNull(steps.server.last(0x7D));
        } finally {
            steps.close();
        }
    }
}
