package unnamed;

/**
 * Bytes read from a position that can be moved.
 */
public abstract class SeekableReader extends ByteReader {
    public abstract void seek(long position);

    public abstract long getPosition();
}
