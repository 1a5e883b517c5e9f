package unnamed;

import java.nio.ByteBuffer;

public final class SoundCommand extends PacketHandler {
    @Override
    public void handle(ByteBuffer data, int unused1, boolean skip, int unused3) {
        this.packetId = 0x7fe;
        // The string is read before the skip check so the buffer position advances even when
        // skipped.
        String path = ByteUtils.readString(data, 24, 1);
        if (skip) return;
        String lower = path.toLowerCase();
        // The .mp3 check is case-insensitive, but the original case of the path is kept.
        if (!lower.endsWith(".mp3")) path = LookupTables.addSuffix(path, ".mp3");
        ClientMain.taskQueue.enqueue(new SoundPath(path));
    }
}
