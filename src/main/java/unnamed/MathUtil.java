package unnamed;

/** Map position helpers. */
public final class MathUtil {
    /** A place in hundredths of a cell: the cell times its size, plus the offset and a shift (50: the centre). */
    public static int tileOffset(int cell, int size, int offset, int shift) {
        return cell * size + offset + shift;
    }
}
