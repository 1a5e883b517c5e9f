package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client's TCP connection to a game server (login, char or map server, one at a time).
 * A reading thread takes the bytes in and hands them, on the main thread, to the reader, which
 * cuts them into packets and runs each one's handler; send() frames a packet and writes it from
 * a sending thread.
 */
public final class ConnectionThread {
    /** The server connected to (from clientinfo.xml): address, port, alternative port, checksum. */
    public ItemSource config;
    public final PacketReader reader = new PacketReader();
    /** The handler table, also the writer of message fields. */
    public PacketDispatcher writer;
    public BaseCipher cipher;
    public final ClientRandom random = new ClientRandom();
    public final PacketDecoder packetDecoder = new PacketDecoder();
    public SessionState session;
    public final ChannelState channelState = new ChannelState();
    public RequestParams loginRequest;
    public RequestParams reconnectRequest;
    public long latency;
    public long serverTime;
    public long clockOffset;
    public volatile boolean connected;
    public boolean needsRedraw;
    public boolean active;
    public boolean busy;
    /** Layouts of the server's item lists and of its old list form (ParsedBlock.read). */
    public int blockVersion = 5;
    public int formatVersion;
    /** Startup state kept with the connection: the loading step waiting, the offline flag, the events, the request waiting. */
    public Object pendingTask;
    public boolean isOffline;
    public final EventBus eventBus = new EventBus();
    public Object pendingRequest;

    private volatile Socket socket;
    private OutputStream out;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    /**
     * Connects to the chosen server (ClientMain.config) for a session of the given type; the previous
     * connection is closed. onFail runs if the server cannot be reached, onClose when the server ends it.
     */
    public final void login(String user, int serverId, ConnectionType type, GameActivity activity, RequestParams params,
                            Runnable onFail, Runnable onClose) {
        this.loginRequest = params;
        if (this.session == null) {
            this.session = new SessionState();
        }
        this.session.type = type;
        this.reader.listener = onClose;
        if (ClientMain.config != null) {
            this.config = ClientMain.config;
        }
        connect(config.server, config.port, onFail);
    }

    /** Opens a connection to host:port and starts reading from it. */
    public final synchronized void connect(String host, int port, Runnable onFail) {
        disconnect();
        if (writer == null) {
            writer = new PacketDispatcher();
        }
        reader.table = writer;
        reader.clear();
        Socket s = new Socket();
        this.socket = s;
        Thread thread = new Thread(() -> run(s, host, port, onFail), "connection " + host + ":" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void run(Socket s, String host, int port, Runnable onFail) {
        try {
            s.connect(new InetSocketAddress(host, port), 15000);
            s.setTcpNoDelay(true);
            synchronized (this) {
                if (s != socket) {
                    s.close();
                    return;
                }
                out = s.getOutputStream();
                connected = true;
            }
            InputStream in = s.getInputStream();
            byte[] chunk = new byte[16384];
            int n;
            while ((n = in.read(chunk)) > 0) {
                byte[] data = Arrays.copyOf(chunk, n);
                main.post(() -> {
                    if (s == socket) {
                        reader.feed(data, data.length);
                    }
                });
            }
        } catch (IOException e) {
            Log.w("ConnectionThread", host + ":" + port + ": " + e);
            if (!connected && onFail != null && s == socket) {
                main.post(onFail);
                return;
            }
        }
        main.post(() -> {
            if (s == socket) {
                connected = false;
                Runnable listener = reader.listener;
                if (listener != null) {
                    listener.run();
                }
            }
        });
    }

    public final void submit(Packet packet) {
        send(packet);
    }

    /** Frames the packet and sends it; a packet whose id is not known (0) is not sent. */
    public final void send(Packet packet) {
        if (packet.getPacketId() == 0) {
            Log.w("ConnectionThread", packet.getClass().getSimpleName() + " has no known packet id: not sent");
            return;
        }
        ByteBuffer frame = ByteBuffer.allocate(65536).order(ByteOrder.LITTLE_ENDIAN);
        LookupTables.writePacketHeader(packet, frame);
        byte[] bytes = Arrays.copyOf(frame.array(), frame.position());
        sender.execute(() -> write(bytes));
    }

    /** Sends the packet once the running task (the packet's own building included) is done. */
    public final void enqueue(Packet packet) {
        main.post(() -> send(packet));
    }

    private synchronized void write(byte[] bytes) {
        if (out == null) {
            Log.w("ConnectionThread", "not connected: packet 0x" + Integer.toHexString(((bytes[1] & 0xff) << 8) | (bytes[0] & 0xff)) + " dropped");
            return;
        }
        try {
            out.write(bytes);
        } catch (IOException e) {
            Log.w("ConnectionThread", "send failed: " + e);
        }
    }

    /** Waits until every queued packet is written. */
    public final void flush() {
        try {
            sender.submit(() -> { }).get();
        } catch (Exception e) {
            Log.w("ConnectionThread", "flush: " + e);
        }
    }

    public final synchronized void disconnect() {
        connected = false;
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Log.w("ConnectionThread", "close: " + e);
            }
        }
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** Asks the server for the name of the unit with that id. */
    public final void requestSprite(int id) {
        BasePacket2 request = new BasePacket2();
        request.packetId = 0x94;
        request.buffer.putInt(id);
        send(request);
    }

    /** The local time of a server tick, from the last clock synchronisation. */
    public final long timeFor(int serverTick) {
        if (serverTime == 0) {
            return System.currentTimeMillis();
        }
        return serverTime + (CryptoUtil.decodeTime(serverTick) - clockOffset);
    }
}
