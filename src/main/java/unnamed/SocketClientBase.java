/*
 * Base for socket clients that holds the socket, its streams and tuning values, and opens a TCP
 * connection with them in connect. The configured factory creates an unconnected socket, buffer
 * sizes are applied unless they are -1, and the connect waits at most connectTimeout milliseconds.
 * After connecting, the object is treated as a ReaderSocketClient. Its read timeout is set, a
 * character reader and writer are wrapped around the streams, and one or two greeting replies are
 * read before onConnected runs. dispatchError treats the object as an EventSocketClient and
 * notifies its error listeners. Any throwable from connect propagates unchanged, checked or not.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.EventListener;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;

public abstract class SocketClientBase {
    /**
     * Process-wide default factories; each new instance starts with these, and the public fields
     * can be replaced before connect.
     */
    public static final SocketFactory DEFAULT_SOCKET_FACTORY = SocketFactory.getDefault();
    public static final ServerSocketFactory DEFAULT_SERVER_SOCKET_FACTORY = ServerSocketFactory.getDefault();
    /**
     * Null until connect creates it; the stream fields are filled from it only once the connection
     * is made.
     */
    public Socket socket;
    public InputStream input;
    public OutputStream output;
    /**
     * Read timeout in milliseconds applied right after connecting; 0 means reads block without
     * limit, as Socket.setSoTimeout defines.
     */
    public int soTimeout;
    /**
     * Remote port read at connect time; it stays 0 unless set beforehand.
     */
    public int port;
    /**
     * Limits the TCP connect and, when positive, also serves as the temporary read timeout while
     * the greeting replies are awaited.
     */
    public int connectTimeout = 60000;
    /**
     * -1 means the platform's default buffer size is left untouched.
     */
    public int receiveBufferSize = -1;
    public int sendBufferSize = -1;
    public SocketFactory socketFactory;
    public ServerSocketFactory serverSocketFactory;

    public SocketClientBase() {
        // The result is discarded; the stream charset comes from the subclass field instead.
        Charset.defaultCharset();
        this.socket = null;
        this.input = null;
        this.output = null;
        this.soTimeout = 0;
        this.port = 0;
        this.socketFactory = DEFAULT_SOCKET_FACTORY;
        this.serverSocketFactory = DEFAULT_SERVER_SOCKET_FACTORY;
    }

    /**
     * These reset helpers assign fixed values: 60000 ms for timeouts and 1000000-byte buffer size
     * requests.
     */
    public final void resetSoTimeout() {
        this.soTimeout = 60000;
    }

    public final void resetReceiveBufferSize() {
        receiveBufferSize = 1000000;
    }

    public final void resetSendBufferSize() {
        sendBufferSize = 1000000;
    }

    public final void resetConnectTimeout() {
        connectTimeout = 60000;
    }

    public final void connect(String hostname) {
        try {
            // The port is captured before any network work, so changes made during this attempt do
            // not affect it.
            int targetPort = port;
            // Name resolution happens before the socket is created, so an unknown host fails
            // without opening a socket.
            InetAddress byName = InetAddress.getByName(hostname);
            SocketFactory factory = this.socketFactory;
            if (factory != null) {
                Socket newSocket = factory.createSocket();
                socket = newSocket;
                // Buffer sizes are set while the socket is still unconnected; a receive buffer
                // above 64 KB only shapes the TCP window when set before connecting.
                if (receiveBufferSize != -1) {
                    if (newSocket != null) {
                        socket.setReceiveBufferSize(receiveBufferSize);
                    } else {
                        new Container().handleNull();
                        return;
                    }
                }
                if (sendBufferSize != -1) {
                    Socket socket = this.socket;
                    if (socket != null) {
                        socket.setSendBufferSize(sendBufferSize);
                    } else {
                        new CacheCleaner().handleNull();
                        return;
                    }
                }
                Socket socket2 = this.socket;
                InetSocketAddress inetSocketAddress = new InetSocketAddress(byName, targetPort);
                int timeout = connectTimeout;
                if (socket2 != null) {
                    socket2.connect(inetSocketAddress, timeout);
                    // From here the method uses ReaderSocketClient fields (reader, writer,
                    // charset, pendingReply), so calling connect on any other subclass fails with
                    // ClassCastException.
                    ReaderSocketClient eventSocketClient = (ReaderSocketClient) this;
                    Socket socket3 = eventSocketClient.socket;
                    // The regular read timeout is applied first and may be replaced temporarily
                    // for the greeting below.
                    int readTimeout = eventSocketClient.soTimeout;
                    if (socket3 != null) {
                        socket3.setSoTimeout(readTimeout);
                        Socket socket4 = eventSocketClient.socket;
                        if (socket4 != null) {
                            eventSocketClient.input = socket4.getInputStream();
                            Socket socket5 = eventSocketClient.socket;
                            if (socket5 != null) {
                                eventSocketClient.output = socket5.getOutputStream();
                                // Both directions use the subclass charset, so text is encoded the
                                // same way in and out.
                                eventSocketClient.reader = new LineReader(new InputStreamReader(eventSocketClient.input, eventSocketClient.charset));
                                eventSocketClient.writer = new BufferedWriter(new OutputStreamWriter(eventSocketClient.output, eventSocketClient.charset));
                                // With a positive connectTimeout the greeting is read under that
                                // limit; otherwise it is read under the soTimeout just applied.
                                if (eventSocketClient.connectTimeout > 0) {
                                    Socket socket6 = eventSocketClient.socket;
                                    if (socket6 != null) {
                                        // Saved so the regular read timeout can be restored
                                        // whether the greeting succeeds or fails.
                                        int previousTimeout = socket6.getSoTimeout();
                                        Socket socket7 = eventSocketClient.socket;
                                        int initialTimeout = eventSocketClient.connectTimeout;
                                        if (socket7 != null) {
                                            socket7.setSoTimeout(initialTimeout);
                                            if (eventSocketClient != null) {
                                                try {
                                                    try {
                                                        // A first reply is always read, and needsReply on
                                                        // the pending reply decides whether a second reply
                                                        // must be read before the connection counts as
                                                        // ready.
                                                        eventSocketClient.readReply();
                                                        if (ByteUtils.needsReply(eventSocketClient.pendingReply)) {
                                                            eventSocketClient.readReply();
                                                        }
                                                    } catch (SocketTimeoutException e) {
                                                        // A greeting timeout is rewrapped as a plain
                                                        // IOException with a clearer message, keeping the
                                                        // original exception as its cause.
                                                        IOException timeoutException = new IOException("Timed out waiting for initial connect reply");
                                                        timeoutException.initCause(e);
                                                        throw timeoutException;
                                                    }
                                                } catch (Throwable error) {
                                                    // Restore the previous read timeout before rethrowing
                                                    Socket socket8 = eventSocketClient.socket;
                                                    if (socket8 != null) {
                                                        socket8.setSoTimeout(previousTimeout);
                                                        throw error;
                                                    }
                                                    new Container().handleNull();
                                                    return;
                                                }
                                                // The timeout is restored on the success path too,
                                                // after which control falls through to onConnected.
                                                Socket socket9 = eventSocketClient.socket;
                                                if (socket9 != null) {
                                                    socket9.setSoTimeout(previousTimeout);
                                                } else {
                                                    Activity activity = new Activity();
                                                    new DestroyTracker().onActivityPreDestroyed(activity);
                                                    return;
                                                }
                                            } else {
                                                new LinearLayoutManager()._̈͑̿();
                                                return;
                                            }
                                        } else {
                                            new PaintStyle().setStrokeWidth(3.0E-45f);
                                            return;
                                        }
                                    } else {
                                        new PaintStyle().setFillAlpha(Float.intBitsToFloat(0xfffffffc));
                                        return;
                                    }
                                } else {
                                    // Without a greeting timeout, the same one-or-two reply
                                    // exchange runs under the regular read timeout; when a second
                                    // reply is read, onConnected is called and the method returns
                                    // here.
                                    eventSocketClient.readReply();
                                    if (ByteUtils.needsReply(eventSocketClient.pendingReply)) {
                                        if (eventSocketClient != null) {
                                            eventSocketClient.readReply();
                                            if (eventSocketClient != null) {
                                                eventSocketClient.onConnected();
                                                return;
                                            }
                                            new TaskFactory().handleNull();
                                            return;
                                        }
                                        new ComponentActivity().onCreate(new Bundle());
                                        return;
                                    }
                                }
                                // Reached after the timed greeting once the timeout is restored,
                                // or when only one reply was needed.
                                eventSocketClient.onConnected();
                                return;
                            }
                            new Container().handleNull();
                            return;
                        }
                        new ViewHelper().setTranslateY(7.0E-45f);
                        return;
                    }
                    new CacheCleaner().handleNull();
                    return;
                }
                new LinearLayoutManager()._̮̫̒();
                return;
            }
            new ViewHelper().getScaleX();
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException leave without a throws clause;
            // the throw keyword here only completes the statement, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Requires a prior connect; before that the socket field is null and this call throws
     * NullPointerException.
     */
    public final InetAddress getRemoteAddress() {
        return socket.getInetAddress();
    }

    /**
     * Every listener in the holder's metadata is cast to ErrorListener, so each registered
     * listener must implement that interface.
     */
    public final void dispatchError(int err, String str) {
        EventSocketClient client = (EventSocketClient) this;
        CopyOnWriteArrayList<EventListener> items = client.holder.metadata.items;
        if (items == null) {
            new ErrorReporter().report();
            return;
        }
        // When no listeners are registered, no event is built and no listener is called.
        if (items.size() > 0) {
            SerializableHolder holder = client.holder;
            Objects.requireNonNull(holder);
            new ChangeEvent(holder.value, err, str);
            Metadata listeners = holder.metadata;
            if (listeners == null) {
                new ShortPair().handleNull();
                return;
            }
            for (EventListener listener : listeners) {
                ((ErrorListener) listener).onError();
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is, whatever
        // its type.
        throw (T) thrown;
    }
}
