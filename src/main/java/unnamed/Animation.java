package unnamed;

/**
 * One effect played on a view from {@code startTime} to {@code endTime} (-1: until its effects end): the
 * view it is on, the view or places it goes between, and the effect's primitives once loaded.
 */
public final class Animation {
    public static final Animation NONE = new Animation();
    public static final Vector3 UP = new Vector3(0f, 1f, 0f);
    public static Matrix4 identity = Matrix4.identity();
    public static MeshData meshData;

    public ActorView owner;
    public ActorView targetView;
    public Effect effect;
    public Vector3 from;
    public Vector3 to;
    public int amount;
    public long startTime;
    public long endTime;
    public int duration;
    public boolean active;
    public boolean done;
    public Runnable callback;
    public ByteHelper byteHelper;
    public PrimEffect[] effects;
    public int[] frames = new int[1];
    public float frameDuration = 100f;
    public int frame;

    public Animation() {
    }

    public Animation(ActorView owner, ActorView targetView, Effect effect, Vector3 from, Vector3 to, int amount, long startTime, long endTime) {
        this.owner = owner;
        this.targetView = targetView;
        this.effect = effect;
        this.from = from;
        this.to = to;
        this.amount = amount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime < 0 ? 0 : (int) (endTime - startTime);
    }

    public void update(long now) {
        update(now, false);
    }

    public void update(long now, boolean fromView) {
        active = now >= startTime;
        if (endTime >= 0 && now > endTime) done = true;
        if (active) frame = (int) ((now - startTime) / frameDuration) % frames.length;
    }

    public void advance() {
        frame = (frame + 1) % frames.length;
    }

    /** Runs the callback once. */
    public void run() {
        Runnable r = callback;
        callback = null;
        if (r != null) r.run();
    }

    /** Where the animation is: its start place, or else its view's place. */
    public Vector3 position() {
        if (from != null) return from;
        return owner != null && owner.sprite != null ? new Vector3(owner.sprite.x, 0f, owner.sprite.y) : new Vector3();
    }

    /** Where it aims: its end place, the target view's place, or its own place. */
    public Vector3 target() {
        if (to != null) return to;
        if (targetView != null && targetView.sprite != null) return new Vector3(targetView.sprite.x, 0f, targetView.sprite.y);
        return position();
    }

    /** Drops the mesh data shared by the frame's animations. */
    public static void flush() {
        meshData = null;
    }
}
