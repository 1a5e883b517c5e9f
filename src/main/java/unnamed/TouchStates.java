package unnamed;

/** The switch index of a JoystickGLView touch state (states are numbered from 1). */
public final class TouchStates {
    public static int ordinal(int state) {
        return state - 1;
    }
}
