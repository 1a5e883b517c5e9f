package unnamed;

/**
 * A small animation shown over a unit (badges, timers): the unit's view, the texture, the size, its draw
 * priority, mode (animation track), repeat count and duration in ms.
 */
public class BaseAnimator {
    public final ActorView view;
    public final Object texture;
    public final Dimension size;
    public int priority;
    public int mode;
    public int repeatCount = 1;
    public long duration;
    public boolean paused;

    public BaseAnimator(ActorView view, Object texture, Dimension size) {
        this.view = view;
        this.texture = texture;
        this.size = size;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void onPause() {
        paused = true;
    }
}
