/*
 * Abstract record that holds a long value and a flag, and picks a bit.
 */
package unnamed;

public abstract class FlaggedRecord extends BaseRecord {

    public long value;
    public boolean flag;

    /**
     * Returns bit 32 (4294967296, which is 1L << 32) when true, otherwise bit 0.
     */
    public final long flagBit(boolean showAllLayers) {
        return showAllLayers ? 4294967296L : 1L;
    }
}
