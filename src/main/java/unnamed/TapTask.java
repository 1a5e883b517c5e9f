package unnamed;

/** Repeats the tap of a held drag on the map view (JoystickGLView) every 700 ms while the drag lasts. */
public final class TapTask implements Runnable {
    public final JoystickGLView view;

    public TapTask(JoystickGLView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scheduleTap();
    }
}
