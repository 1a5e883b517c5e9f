package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * A line-based protocol client: commands are written as lines, replies read as lines starting
 * with a three-digit code ("220 Ready", or "220-..." lines up to "220 ..." for a multi-line one).
 */
public abstract class ReaderSocketClient extends EventSocketClient {
    public Charset charset = StandardCharsets.ISO_8859_1;
    public BufferedReader reader;
    public BufferedWriter writer;
    public int pendingReply;
    public final ArrayList<String> replyLines = new ArrayList<>();

    /** Reads one reply; returns its code, also kept in pendingReply. */
    public final int readReply() throws IOException {
        replyLines.clear();
        String line = reader.readLine();
        if (line == null) {
            throw new IOException("Connection closed without indication.");
        }
        if (line.length() < 3) {
            throw new IOException("Truncated server reply: " + line);
        }
        try {
            pendingReply = Integer.parseInt(line.substring(0, 3));
        } catch (NumberFormatException e) {
            throw new IOException("Could not parse response code.\nServer Reply: " + line);
        }
        replyLines.add(line);
        if (line.length() > 3 && line.charAt(3) == '-') {
            String end = line.substring(0, 3) + " ";
            do {
                line = reader.readLine();
                if (line == null) {
                    throw new IOException("Connection closed without indication.");
                }
                replyLines.add(line);
            } while (!line.startsWith(end));
        }
        return pendingReply;
    }

    /** Run once the connection is set up and its first reply read. */
    public void onConnected() {
    }
}
