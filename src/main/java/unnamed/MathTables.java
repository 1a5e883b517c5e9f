package unnamed;

public final class MathTables {
    public static int[] squares = new int[511];
    public static int[] powers;

    static {
        for (int i = 0; i < squares.length; ++i) {
            int a = i - 255;
            squares[i] = a*a;
        }

        powers = new int[9];

        for (int i = 0; i < 9; ++i) {
            powers[i] = 1 << 15 - i;
        }
    }

    /** Weight a pixel adds to the octree node it passes at each level: only the leaves (level 8) count it. */
    public static int[] LEVEL_WEIGHTS = {0, 0, 0, 0, 0, 0, 0, 0, 1};
}
