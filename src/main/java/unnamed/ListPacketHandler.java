/*
 * Handles packet 2309 by reading channel track headers from the buffer. It registers them with
 * ObjectSection unless the packet is flagged invalid.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ListPacketHandler extends PacketHandler
{
    @Override
    public final void handle(ByteBuffer buffer, int channel, boolean invalid, int length)
    {
        packetId = 2309;

        TrackHeader[] tracks = new TrackHeader[channel];

        // Headers are read before the invalid check so the buffer position still advances past
        // them.
        for (int n = 0; n < channel; ++n)
        {
            tracks[n] = TrackHeader.read(buffer, ClientMain.config.tagSize, true);
        }

        if (invalid)
            return;

        ObjectSection.registerTracks(tracks);
    }
}
