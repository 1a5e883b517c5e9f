/*
 * Marks the handler as type 513 and reads size ChunkHeaders from the buffer. Unless flag is set,
 * it replaces the world map's cells with one unmarked Cell per header at that header's x and y.
 * After that it clears the loading state if the controller is connected.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class ChunkParser2 extends PacketHandler {

    @Override
    public final void handle(ByteBuffer buffer, int size, boolean flag, int packetId) {
        this.packetId = 513;
        // Rejects a negative count, or one larger than the bytes left, before the array is
        // allocated.
        if (size < 0 || size > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        ChunkHeader[] someOthers = new ChunkHeader[size];
        for (int i = 0; i < size; i++) {
            someOthers[i] = new ChunkHeader(buffer);
        }

        // The headers are read even when flag is set, so the buffer position always moves past
        // them.
        if (flag) {
            return;
        }

        ClientMain.player.cells = new Cell[size];
        for (int i = 0; i < size; i++) {
            ClientMain.player.cells[i] = new Cell(someOthers[i].x, someOthers[i].y, false);
        }

        if (ClientMain.session.controller.isConnected()) {
            ClientMain.session.controller.setLoading(false);
        }
    }

}
