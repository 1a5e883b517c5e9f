package unnamed;

/**
 * Base of the handlers that read a summon's status into these fields: its cell, the stats
 * (start/end, width/height, rotation, alpha), its name bytes, delay and nine parameters.
 */
public abstract class ReaderBase extends PacketHandler {
    public int cellIndex;
    public short startX;
    public short startY;
    public short endX;
    public short endY;
    public short width;
    public short height;
    public short rotation;
    public short alpha;
    public byte[] data = new byte[24];
    public short delay;
    public int param1;
    public int param2;
    public int param3;
    public int param4;
    public int param5;
    public short param6;
    public int param7;
    public int param8;
    public short param9;

    @Override
    public void handle(java.nio.ByteBuffer buf, int length, boolean skip, int packetLength) {
    }
}
