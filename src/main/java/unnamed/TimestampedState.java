/*
 * Block that keeps a raw byte array and two timestamps. Built from bytes, both times take the long
 * read from them. A copy starts both at the source's currentTime and reuses the same array
 * reference.
 */
package unnamed;

public class TimestampedState extends BlockBase {
    public TimestampedState(BlockBase blockBase, byte[] data) {
        super(blockBase);
        initialTime = currentTime = ByteUtils.readLong(data);
        blockData = data;
    }

    public TimestampedState(TimestampedState state) {
        super(state);
        initialTime = currentTime = state.currentTime;
        blockData = state.blockData;
    }

    public long initialTime;

    public long currentTime;
    public byte[] blockData;

}
