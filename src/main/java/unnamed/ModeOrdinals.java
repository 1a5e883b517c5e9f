package unnamed;

/**
 * The switch index of a view's mode: 1 (a billboard facing the camera, set by the renderer-built views) takes the
 * transform branch, 2 (every other view's default) the one that keeps the view as it is; no other mode is set.
 */
public final class ModeOrdinals {
    public static int of(int mode) {
        return mode == 1 ? 1 : mode == 2 ? 0 : -1;
    }
}
