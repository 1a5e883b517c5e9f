/*
 * Reads a fixed 19-byte header, then skips a payload of count bytes. The header is, in wire order:
 * two ints (chunkX, chunkY), two shorts (layer, flags), an int (size) and three bytes (mode,
 * compressed, version). Unless skip is set, the values are passed to MediaUtils.sendEvent. opcode
 * is ignored.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class ParsedHeaderPacket extends PacketHandler {
    public int chunkX;
    public short layer;
    public int chunkY;
    public short flags;
    public byte mode;
    public byte compressed;
    public byte version;
    public int size;

    @Override
    public final void handle(ByteBuffer buffer, int count, boolean skip, int opcode) {
        // packetId is set to 2506 on every call, before any bytes are read.
        this.packetId = 2506;
        if (buffer == null) {
            new StateShape().isStateful();
            return;
        }
        // Each relative get moves the position forward, so these reads must stay in this order to
        // match the wire layout, which differs from the order of the fields.
        this.chunkX = buffer.getInt();
        if (buffer == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        this.chunkY = buffer.getInt();
        if (buffer == null) {
            new FrameCounter().tick();
            return;
        }
        this.layer = buffer.getShort();
        if (buffer == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPreStopped(activity);
            return;
        }
        this.flags = buffer.getShort();
        if (buffer == null) {
            new VectorPath().setTrimPathEnd(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        this.size = buffer.getInt();
        if (buffer == null) {
            new SyncLock().release();
            return;
        }
        this.mode = buffer.get();
        if (buffer == null) {
            new SyncLock().release();
            return;
        }
        this.compressed = buffer.get();
        if (buffer == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        this.version = buffer.get();
        // the trailing payload is consumed but not used
        byte[] payload = new byte[count];
        if (buffer == null) {
            int[] state = new int[6];
            new StatefulDrawable().onStateChange(state);
            return;
        }
        // Throws BufferUnderflowException if fewer than count bytes remain. On success the
        // position ends just past the payload.
        buffer.get(payload);
        if (!skip) {
            // compressed becomes a boolean: any non-zero byte means true.
            MediaUtils.sendEvent(this.chunkX, this.chunkY, this.layer, this.flags, this.size, this.mode, this.compressed != 0, this.version);
        }

    }

    public ParsedHeaderPacket() {
    }
}
