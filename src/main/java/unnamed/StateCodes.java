package unnamed;

/** The switch index of a board state: states count from 1 (0 is none), as the sprite's actions count from 0. */
public final class StateCodes {
    public static int ordinal(int state) {
        return state - 1;
    }
}
