/*
 * Holds at least three dimensions, an enabled flag that starts true, and a size computed from the
 * dimensions at construction.
 */
package unnamed;

public final class SizeInfo {
    public int size;
    public int[] dims;
    public boolean enabled = true;

    public SizeInfo(int[] dims) {
        super();
        this.dims = dims;
        // Computes (d0*d1+d2)*d1+d2, since & ~0 keeps every bit; dims {2,3,4} give 34.
        this.size = (dims[0] * dims[1] + dims[2] & ~0) * dims[1] + dims[2] & ~0;
    }
}
