package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The packet path over a loopback socket, as a server talks to the client: bytes the server sends are read by
 * ConnectionThread and dispatched by PacketDispatcher to the first-commit handler; packets the client sends
 * arrive framed [id][length if variable][body], little-endian.
 */
@RunWith(RobolectricTestRunner.class)
public final class PacketPathTest {
    private ServerSocket server;
    private Socket peer;
    private ConnectionThread connection;

    @Before
    public void connect() throws Exception {
        String xml = "<connection><address>127.0.0.1</address><port>1</port><version>55</version></connection>";
        ClientMain.config = new ItemSource(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes())).getDocumentElement().getChildNodes(), ServerType.FreePlayRoCom);
        server = listen();
        connection = ClientMain.connection = new ConnectionThread();
        connection.session = new SessionState();
        connection.connect("127.0.0.1", server.getLocalPort(), null);
        peer = server.accept();
        peer.setSoTimeout(5000);
    }

    @After
    public void close() throws Exception {
        connection.disconnect();
        server.close();
    }

    private static ServerSocket listen() throws Exception {
        ServerSocket s = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        s.setSoTimeout(5000);
        return s;
    }

    /** What the server reads: the client's next packet of that total size. */
    private ByteBuffer received(int size) throws Exception {
        byte[] b = new byte[size];
        new DataInputStream(peer.getInputStream()).readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Runs the main looper (where the received bytes are handled) until the condition holds. */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static byte[] fixed(String s, int n) {
        return Arrays.copyOf(s.getBytes(), n);
    }

    @Test
    public void npcTextShowsAndNextAsksForMore() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        NpcDialog dialog = activity.hud.npcDialog = new NpcDialog(); // as the start-up step 4 makes it
        ByteBuffer p = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
        p.putShort((short) 0xB4).putShort((short) 14).putInt(110007).put("Hello\0".getBytes());
        peer.getOutputStream().write(p.array());
        await(() -> dialog.slot != 0);
        assertEquals(110007, dialog.slot);
        assertEquals("Hello\n", dialog.textView.getText().toString());
        dialog.nextListener.onClick(dialog.button);
        ByteBuffer next = received(6);
        assertEquals(0xB9, next.getShort());
        assertEquals(110007, next.getInt());
        assertEquals("", dialog.textView.getText().toString());
    }

    @Test
    public void loginRequestIsFramed() throws Exception {
        connection.send(new OutgoingPacket("alice", "secret", 55, (byte) 0, 6));
        ByteBuffer b = received(55);
        assertEquals(0x64, b.getShort());
        assertEquals(55, b.getInt());
        byte[] name = new byte[24];
        byte[] password = new byte[24];
        b.get(name).get(password);
        assertArrayEquals(fixed("alice", 24), name);
        assertArrayEquals(fixed("secret", 24), password);
        assertEquals(0, b.get());
    }

    @Test
    public void chatLineIsSentWithLength() throws Exception {
        connection.send(new Message("bob", "hi"));
        ByteBuffer b = received(13);
        assertEquals(0x8C, b.getShort());
        assertEquals(13, b.getShort());
        assertArrayEquals("bob : hi\0".getBytes(), Arrays.copyOfRange(b.array(), 4, 13));
    }
}
