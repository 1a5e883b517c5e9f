package unnamed;

/** An animation of a sprite: its target, the next step waiting, and its start. */
public final class AnimatedSprite3 {
    public Object target;
    public Object pending;
    public long startedAt;

    public final void start() {
        startedAt = System.currentTimeMillis();
    }
}
