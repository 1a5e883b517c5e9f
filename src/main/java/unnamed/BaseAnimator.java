package unnamed;

/**
 * A small animation shown over a unit (badges, emotions): the unit's view, the texture (a FrameRenderer: a sprite whose
 * action mode is played over the unit from startTime, 50 ms a frame), the size (its offset over the unit's head), its
 * draw priority, mode (animation track), repeat count (the action's frames) and duration in ms.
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
    public final long startTime = System.currentTimeMillis();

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
        return texture instanceof FrameRenderer ? Math.max(1, ((FrameRenderer) texture).getAction(mode).frames.length) : repeatCount;
    }

    /** The frame of the action shown at the time now. */
    public int frameAt(long now) {
        return (int) (Math.max(0, now - startTime) / 50 % getRepeatCount());
    }

    public void onPause() {
        paused = true;
    }
}
