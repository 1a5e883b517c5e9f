/*
 * Mutable pair of a count and a short array, with no checks between them.
 */
package unnamed;

public final class ShortArrayHolder {
    public int count;
    public short[] values;
}
