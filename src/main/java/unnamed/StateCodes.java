package unnamed;

/** The switch index of a board state: the state's own number. */
public final class StateCodes {
    public static int ordinal(int state) {
        return state;
    }
}
