package unnamed;

import android.util.Log;

/**
 * A visual attached to an actor on the map (a cart, a companion, an effect): it follows its actor,
 * is rebuilt when the actor changes, and is drawn at position with its draw info. The world's
 * kinds (ItemCardSprite, Monster) give it its motion.
 */
public class ViewHelper2 {
    public ActorView actor;
    public boolean remove;
    public boolean keepAlive;
    public boolean forceUpdate;
    public int lastVersion;
    public int modelKey;
    public boolean active;
    public boolean ready;
    public int stage;
    public int frame;
    public ViewHelper2 other;
    public Vector3 position = new Vector3();
    public DrawInfo drawInfo = new DrawInfo();
    public float[] values = new float[16];
    public FrameRenderer renderer;
    public CacheFile sprite;

    /** Places the visual beside its owner and loads its sprite: the first of the paths that exists. */
    public void loadSprites(ActorView owner, Vector3 offset, String[] paths, boolean ground) {
        if (owner != null && owner.position != null) {
            position.x = owner.position.x + offset.x;
            position.y = owner.position.y + offset.y;
            position.z = owner.position.z + offset.z;
        }
        for (String path : paths) {
            sprite = ByteHelper.getInstance(path, CacheFile.class, true);
            if (sprite != null) break;
        }
    }

    public final void setRenderer(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    public final void add(FrameRenderer renderer) {
        setRenderer(renderer);
    }

    /** Starts the helper at the given stage. */
    public final void setComponentId(int stage) {
        this.stage = stage;
    }

    /** Rebuilds what is drawn after the actor changed. */
    public void rebuild() {
    }

    /** One step of motion. */
    public void tick() {
        update();
    }

    public void update() {
    }

    public final void apply(long time) {
        tick();
    }

    public int getFrameIndex(long time) {
        return frame;
    }

    public Pose getPose(int frameIndex) {
        return null;
    }

    private void note(String what) {
        Log.w("ViewHelper2", what);
    }

    public final void apply() { note("apply"); }
    public final void clear() { note("clear"); }
    public final void close() { note("close"); }
    public final void dismiss() { note("dismiss"); }
    public final void getTranslateY() { note("getTranslateY"); }
    public final void init() { note("init"); }
    public final void logNullIntMap() { note("int map is null"); }
    public final void logWarning() { note("warning"); }
    public final void release() { note("release"); }
    public final void report() { note("report"); }
    public final void reset() { note("reset"); }
    public final void show() { note("show"); }
    public final void traceNext3() { note("next"); }
}
