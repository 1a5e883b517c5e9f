package unnamed;

/** Base of the outgoing packets whose body is written into the buffer at construction. */
public abstract class BufferedPacket extends BasePacket2 {
}
