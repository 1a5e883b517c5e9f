/*
 * Handles packet 468 by reading a four-byte flag value and passing it to the HUD's position state.
 * A null buffer is reported as an error, and the value is dropped when the packet is invalid or no
 * position state exists.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PositionPacketHandler extends PacketHandler
{
    @Override
    public final void handle(ByteBuffer buffer, int channel, boolean invalid, int length)
    {
        packetId = 468;
        int map_flags = 0;

        if (buffer != null)
        {
            // The flags are read before the invalid check, so the buffer always advances four
            // bytes.
            map_flags = buffer.getInt();
        }
        else
        {
            new ErrorHandler().report(3, -7);
            return;
        }

        if (invalid)
            return;

        PositionState positionState = ClientMain.activity.hud.positionState;

        if (positionState == null)
        {
            new Api29Impl().unsupported();
            return;
        }

        positionState.set(false, map_flags);
    }
}
