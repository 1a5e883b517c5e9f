/*
 * Builds packet 0x848 as a short count, an optional int limit, then an int, int and short per id.
 */
package unnamed;

public final class ShortArrayPacket extends BasePacket2 {
    //2120
    public ShortArrayPacket(int[] ids, int[] offsets, int[] flags, int maxSteps) {
        packetId = 0x848;

        buffer.putShort((short) (ids.length));

        // iRO_Renewal servers omit the maxSteps int, shifting later fields four bytes earlier.
        if (ClientMain.config.serverType != ServerType.iRO_Renewal)
            buffer.putInt(maxSteps);

        for (int i = 0; i < ids.length; ++i) {
            buffer.putInt(ids[i]);
            buffer.putInt(offsets[i]);
            buffer.putShort((short) flags[i]);
        }
        finished = true;
    }
}
