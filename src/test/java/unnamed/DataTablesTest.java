package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.RobolectricTestRunner;

import server.GameServerStandIn;

/** What the client data's tables and the packets carry reaches the fields their readers take, after the start. */
@RunWith(RobolectricTestRunner.class)
public final class DataTablesTest {
    private GameServerStandIn server;
    private GameActivity activity;

    /** The start against the stand-in, with the client data of src/main/assets/clientdata, until its tables are read. */
    @Before
    public void start() throws Exception {
        server = new GameServerStandIn(0, 0, 0, "testfield", 150, 150).start();
        int port = server.loginPort;
        MapSteps.writeDataFolder(port, "src/main/assets/clientdata");
        Path to = RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath();
        Files.write(to.resolve("clientinfo.xml"), ("<clientinfo><servertype>FreePlayRoCom</servertype><connection><display>Stand-in</display>"
                + "<address>127.0.0.1</address><port>" + port + "</port><version>55</version><langtype>0</langtype></connection>"
                + "</clientinfo>").getBytes(StandardCharsets.UTF_8));
        ClientMain.data = null;
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        for (int i = 0; i < 500 && (ClientMain.data == null || ClientMain.data.quests == null); i++) {
            Thread.sleep(10);
        }
    }

    @After
    public void stop() throws Exception {
        // the loader's steps still queued post to the main looper: run them here, not in the next test
        for (int i = 0; i < 500 && !ClientMain.taskQueue.queue.isEmpty(); i++) {
            Thread.sleep(10);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ClientMain.instance.shutdown();
        ClientMain.instance = null; // the next test starts as a new process does, at the login screen
        ClientMain.taskQueue = null;
        server.stop();
    }


    /** A packet as the server frames it, through the client's own reader and handler table. */
    static void receive(int id, byte[] body, boolean variable) {
        ByteBuffer p = ByteBuffer.allocate(body.length + 4).order(ByteOrder.LITTLE_ENDIAN).putShort((short) id);
        if (variable) {
            p.putShort((short) (body.length + 4));
        }
        p.put(body);
        PacketReader reader = new PacketReader();
        reader.table = new PacketDispatcher();
        reader.feed(Arrays.copyOf(p.array(), p.position()));
    }

    @Test
    public void unitRecordKeepsCellDirectionAndName() {
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[ClientMain.settings.enabled ? 50 : 48]).put((byte) 0);
        int packed = 123 << 14 | 456 << 4 | 5;
        b.put((byte) (packed >> 16)).put((byte) (packed >> 8)).put((byte) packed).put(new byte[7]).put("Nim".getBytes());
        new RenderQueue().drain();
        receive(0x857, Arrays.copyOf(b.array(), b.position()), true);
        ArrayList<SpriteStats> units = new RenderQueue().drain();
        SpriteStats unit = units.get(units.size() - 1);
        assertEquals(new Point(123, 456), unit.position);
        assertEquals(5, unit.dir);
        assertArrayEquals("Nim".getBytes(), Arrays.copyOf(unit.payload, 3));
    }
}
