/*
 * Reads a four-byte timestamp and tags the packet with id 322. Unless the flag is set, it passes
 * the timestamp to the HUD position state.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlagChunkParser extends PacketHandler {

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean flag, int header) {
        this.packetId = 322;
        // The read happens even when the flag is set, so the buffer always moves past this field.
        int timestamp = buffer.getInt();
        if (!flag) {
            PositionState positionState = ClientMain.activity.hud.positionState;
            positionState.update(true, timestamp);
        }
    }
}
