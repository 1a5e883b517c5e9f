/*
 * Reads length blocks of the configured block type and applies them all through StateUpdateHandler
 * unless the pass is validate-only.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class UnitListPacket extends PacketHandler {
    @Override
    public final void handle(ByteBuffer data, int length, boolean validateOnly, int flags) {
        this.packetId = 0x904;
        ParsedBlock[] blocks = new ParsedBlock[length];

        for (int i = 0; i < length; i++) {
            // length counts blocks, not bytes, and all of them are read even when validating.
            ParsedBlock block = ParsedBlock.read(data, ClientMain.config.blockType, true);

            blocks[i] = block;
        }
        if (!validateOnly) {
            StateUpdateHandler.apply(blocks);
        }
    }
}
