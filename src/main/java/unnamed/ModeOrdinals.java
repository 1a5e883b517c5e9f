package unnamed;

/** The switch index of a playback mode: the mode's own number. */
public final class ModeOrdinals {
    public static int of(int mode) {
        return mode;
    }
}
