/*
 * Sets up a BaseAnimator with the shared defaults and the fixed SIZE. The duration is the repeat
 * count times 50, so 4 repeats give 200.
 */
package unnamed;

public final class TimedAnimation extends BaseAnimator {

    public static final Dimension SIZE = new Dimension(0, 17);

    public TimedAnimation(ActorView view, int type) {
        super(view, ClientMain.world.mapScreen.emotions, SIZE);

        // type is 1-based; 0 is not a valid value
        if (type == 0) {
            throw null;
        }
        setMode(type - 1);
        duration = getRepeatCount() * 50L;
    }

}
