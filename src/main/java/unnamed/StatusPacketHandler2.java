/*
 * Reads one status byte and, unless skip is set, sets the player's status state to 2 when the byte
 * is nonzero and to 3 when it is zero.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class StatusPacketHandler2 extends StatusPacketBase {
    @Override
    public final void handle(ByteBuffer buf, int id, boolean skip, int dataLength) {
        // Read before the skip check so that the byte is consumed in every case.
        int statusBit = buf.get();
        if (skip) return;

        StatusFlags statusFlags = ClientMain.player.statusFlags;
        if (statusFlags != null) {
            int newState = (statusBit != 0) ? 2 : 3;
            statusFlags.state = newState;
        }
    }
}
