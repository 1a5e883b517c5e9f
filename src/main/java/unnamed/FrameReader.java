/*
 * Reads count track headers from the buffer using the current source's protocol and, unless legacy
 * is set, passes them to MediaUtils.process.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameReader extends PacketHandler {
    @Override
    public final void handle(ByteBuffer b, int count, boolean legacy, int ignored) {
        TrackHeader[] tracks;
        this.packetId = 720;
        // A count of zero gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        TrackHeader[] tracks2 = new TrackHeader[count];
        for (int i = 0; i < count; i++) {
            tracks2[i] = TrackHeader.read(b, ClientMain.config.protocol, false);
        }
        tracks = tracks2;
        if (!legacy) {
            MediaUtils.startHeaders(tracks);
        }
    }
}
