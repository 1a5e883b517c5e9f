/*
 * Wraps a JoystickGLView in a Runnable, so that its poll() can be handed to code that runs it
 * later.
 */
package unnamed;

public final class DeferredCallTask implements Runnable {
    public final JoystickGLView joystick;

    public DeferredCallTask(JoystickGLView joystick) {
        this.joystick = joystick;
    }

    @Override
    public final void run() {
        JoystickGLView view = this.joystick;
        if (view == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        view.poll();
    }
}
