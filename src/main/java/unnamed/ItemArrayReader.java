/*
 * Reads i consecutive blocks from the buffer, each with the app's current block type, and sets
 * opcode 745. Unless z is true, it hands the blocks to autoSale.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ItemArrayReader extends PacketHandler {
    @Override
    public final void handle(ByteBuffer byteBuffer, int i, boolean z, int i2) {
        packetId = 745;
        ParsedBlock[] parsedBlockArr = new ParsedBlock[i];
        for (int i3 = 0; i3 < i; i3++) {
            parsedBlockArr[i3] = ParsedBlock.read(byteBuffer, ClientMain.config.blockType, false);
        }
        if (!z) {
            BatchUpdateReader.applyBatch(parsedBlockArr);
        }
    }
}
