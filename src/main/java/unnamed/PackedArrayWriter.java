/*
 * Builds packet 200 as value/id pairs: each value as a short, then its id as an int or a short
 * depending on config.wideIds.
 */
package unnamed;

public final class PackedArrayWriter extends BasePacket2 {
    public PackedArrayWriter(int[] ids, int[] values) {
        this.packetId = 200;
        int ind = 0;
        // The loop runs to ids.length, so values must be at least that long.
        for (int end = ids.length - ind; ind < end; ++ind) {
            this.buffer.putShort((short) values[ind]);
            if (ClientMain.config.wideIds) {
                this.buffer.putInt(ids[ind]);
            } else {
                this.buffer.putShort((short) ids[ind]);
            }
        }
        this.finished = true;
    }

}
