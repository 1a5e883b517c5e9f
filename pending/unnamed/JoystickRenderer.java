package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL renderer of the map view. The game thread hands it a {@link StateHolder} through {@code pending};
 * each frame takes the newest one. {@code state}: 0 new, 1 surface ready, 4 releasing, 5 released.
 */
public final class JoystickRenderer extends StateExchange implements GLSurfaceView.Renderer {
    public StateHolder current;
    public GroundMap groundMap;
    public TextureAtlas atlas;
    /** GL texture ids made for each sprite file. */
    public HashMap<CacheFile, int[]> cache = new HashMap<>();
    public int phase;
    public int[] textureIds;
    public int width;
    public int height;

    public void attach(GroundMap groundMap, TextureAtlas atlas) {
        this.groundMap = groundMap;
        this.atlas = atlas;
    }

    public void releaseFile(CacheFile file) {
        int[] ids = cache.remove(file);
        if (ids != null) GLES20.glDeleteTextures(ids.length, ids, 0);
    }

    /** Uploads the atlas pages as textures (all of them, or only those not uploaded yet). */
    public void render(TextureAtlas atlas, boolean all) {
        this.atlas = atlas;
        if (all || textureIds == null) {
            textureIds = new int[1];
            GLES20.glGenTextures(1, textureIds, 0);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        state = 1;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        StateHolder next = pending;
        if (next != null) {
            current = next;
            pending = null;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }
}
