package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class MapEntryTest {
    /** The first character's cell and start: the char and map servers get the client's logins, the player stands on the map, and the map server's ping is answered. */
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
            steps.await("the ping (0x0B1D) answered", () -> steps.server.last(0xB1C) != null);
        } finally {
            steps.close();
        }
    }

    /** Status codes (0xB0) land on their own case of the first commit's switch, codes above 19 too. */
    @Test
    public void statusCodesLandOnTheirOwnCase() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
        SceneState state = ClientMain.player;
        DataTablesTest.receive(0xB0, ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 41).putInt(77).array(), false);
        DataTablesTest.receive(0xB0, ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 24).putInt(1234).array(), false);
        assertEquals(77, state.txtA);
        assertEquals(1234, state.weight);
        assertEquals(0, state.maxWeight);
        } finally {
            steps.close();
        }
    }

    /** A skill added (0x0B31) joins the skill list with its level, sp and range, and the packet after it still reads. */
    @Test
    public void addedSkillJoinsTheSkillList() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            ByteBuffer p = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN);
            p.putShort((short) 0xB31).putShort((short) 28).putInt(16).putShort((short) 3).putShort((short) 22)
                    .putShort((short) 9).put((byte) 1).putShort((short) 3);
            p.putShort((short) 0xB0).putShort((short) 41).putInt(55);
            PacketReader reader = new PacketReader();
            reader.table = new PacketDispatcher();
            reader.feed(Arrays.copyOf(p.array(), p.position()));
            ItemWrapper heal = ClientMain.player.counters.entries.get(28);
            assertEquals(3, heal.value);
            assertEquals(22, heal.count);
            assertEquals(9, heal.amount);
            assertEquals(55, ClientMain.player.txtA);
        } finally {
            steps.close();
        }
    }
}
