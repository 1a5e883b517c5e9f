package unnamed;

/**
 * State of a cipher: the generator's index, value and limit, and a keyed block (data) with its
 * position and two counters.
 */
public final class CipherState {
    public int index;
    public int value;
    public int limit;
    public int pos;
    public int count1;
    public int count2;
    public final byte[] data = new byte[32];
}
