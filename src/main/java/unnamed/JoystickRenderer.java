package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL renderer of the map view. The world update (FrameUpdateTask) hands it a {@link StateHolder} through
 * {@code pending}; each frame takes the newest one. {@code state}: 0 new, 1 the HUD is built and the ground is handed
 * over (the world update waits), 2 uploading the ground, 3 drawing, 4 releasing, 5 released. A frame draws the
 * ground blocks of the map's GlRenderer (keyFrames: positions x, y, z, atlas page; texture coordinates: texel offset
 * in the tile's texture, then the texture's place in the atlas) with the ground atlas as one RGBA texture, then each
 * unit of the holder's frames, farthest first: its FrameRenderer's composite of its action and frame, standing at its
 * place, and the emotion its board holds over its head, all through the holder's camera (viewProjection).
 */
public final class JoystickRenderer extends StateExchange implements GLSurfaceView.Renderer {
    public StateHolder current;
    public GroundMap groundMap;
    public TextureAtlas atlas;
    /** GL texture ids made for each sprite file. */
    public HashMap<CacheFile, int[]> cache = new HashMap<>();
    public int[] textureIds;
    public int width;
    public int height;
    /** The camera of the frame drawn (MapController.viewProjection when the world update handed it over). */
    public Matrix4 viewProjection;

    static final String VERTEX = "uniform mat4 u_mvp; uniform vec2 u_size; attribute vec4 a_pos; attribute vec4 a_uv;"
            + " varying vec2 v_tc; void main() { v_tc = (a_uv.zw + a_uv.xy) / u_size; gl_Position = u_mvp * vec4(a_pos.xyz, 1.0); }";
    static final String FRAGMENT = "precision mediump float; uniform sampler2D u_tex; varying vec2 v_tc;"
            + " void main() { vec4 c = texture2D(u_tex, v_tc); if (c.a < 0.5) discard; gl_FragColor = c; }";
    int program;
    int atlasWidth, atlasHeight;
    /** Sprite frame textures by renderer, action and frame (dropped with the ground). */
    final HashMap<String, int[]> frames = new HashMap<>();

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
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glBindAttribLocation(program, 0, "a_pos");
        GLES20.glBindAttribLocation(program, 1, "a_uv");
        GLES20.glLinkProgram(program);
        frames.clear();
    }

    static int shader(int type, String source) {
        int id = GLES20.glCreateShader(type);
        GLES20.glShaderSource(id, source);
        GLES20.glCompileShader(id);
        return id;
    }

    /** The viewport, and the map's projection and screen size (ViewportUpdater, on the main thread). */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
        ClientMain.activity.post(new ViewportUpdater(width, height));
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        StateHolder next = pending;
        if (next != null) {
            current = next;
            pending = null;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (current == null || !(current.groundMap instanceof GroundMap) || program == 0) return;
        GroundMap map = (GroundMap) current.groundMap;
        if (state == 1) {
            state = 2;
            upload(map);
            state = 3;
            return;
        }
        if (!(current.modelView instanceof Matrix4)) return;
        viewProjection = (Matrix4) current.modelView;
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_mvp"), 1, false, (float[]) viewProjection.data, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_tex"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "u_size"), atlasWidth, atlasHeight);
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glEnableVertexAttribArray(1);
        for (KeyFrame2 block : map.glRenderer.meshes) {
            if (block == null || !(block.indices instanceof ShortBuffer) || ((ShortBuffer) block.indices).limit() == 0) continue;
            GLES20.glVertexAttribPointer(0, 4, GLES20.GL_FLOAT, false, 0, direct(block.colors));
            GLES20.glVertexAttribPointer(1, 4, GLES20.GL_FLOAT, false, 0, direct(block.uvs));
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, ((ShortBuffer) block.indices).limit(), GLES20.GL_UNSIGNED_SHORT,
                    ((ShortBuffer) block.indices).position(0));
        }
        if (current.frames == null || ClientMain.mapController.groundMap == null) return; // a map being entered has no ground yet
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "u_size"), SPRITE_W, SPRITE_H);
        long now = System.currentTimeMillis();
        for (Frame frame : current.frames) {
            if (frame.actor instanceof ActorView) drawUnit((ActorView) frame.actor, map, now);
        }
    }

    /** The ground atlas as one RGBA texture: each texture's palette indices through its palette (GL order already). */
    void upload(GroundMap map) {
        TextureAtlas groundAtlas = map.glRenderer.atlas;
        atlasWidth = groundAtlas.pages[0].width;
        atlasHeight = groundAtlas.pages[0].height;
        int[] rgba = new int[atlasWidth * atlasHeight];
        for (TextureData t : groundAtlas.textures.values()) {
            SpriteRecord palette = t.id >= 0 && t.id < groundAtlas.palette.length ? groundAtlas.palette[t.id] : null;
            if (t.format != 0 || palette == null || palette.colors == null) continue;
            for (int y = 0; y < t.height; y++) {
                for (int x = 0; x < t.width; x++) {
                    rgba[(t.y + y) * atlasWidth + t.x + x] = palette.colors[t.pixels[y * t.width + x] & 255];
                }
            }
        }
        if (textureIds == null) render(groundAtlas, true);
        texture(textureIds[0], rgba, atlasWidth, atlasHeight);
        for (int[] ids : frames.values()) GLES20.glDeleteTextures(1, ids, 0);
        frames.clear();
    }

    static void texture(int id, int[] rgba, int w, int h) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, IntBuffer.wrap(rgba));
    }

    /** The size of a unit's picture: FrameRenderer.composite draws the unit's feet at 4/5 of its height. */
    public static final int SPRITE_W = 100, SPRITE_H = 120;

    /** The unit's picture of now: its action (layers) and the frame of the action's slots (slotsFor), composited in its palettes. */
    public static int[] picture(ActorView actor, long now) {
        if (actor.renderer == null || actor.renderer.layers.length == 0) return null;
        return actor.renderer.composite(actor.renderer.palettes(), actor.index, actor.computeFrame(now), SPRITE_W, SPRITE_H, SPRITE_W / 2);
    }

    /** A unit's picture, upright at its place (its feet on the ground); over its head, the emotion its board holds (timedAnim). */
    void drawUnit(ActorView actor, GroundMap map, long now) {
        BaseSprite sprite = actor.sprite;
        Vector3 feet = ClientMain.mapController.toWorld(sprite.x, sprite.y, sprite.offset.x, sprite.offset.y);
        float scale = map.glRenderer.tileSize() / 16f;
        int head = draw(actor.renderer, actor.index, actor.computeFrame(now), feet, scale, 0);
        TimedAnimation emotion = actor instanceof BoardScreen ? ((BoardScreen) actor).timedAnim : null;
        if (emotion != null && emotion.texture instanceof FrameRenderer) {
            draw((FrameRenderer) emotion.texture, emotion.mode, emotion.frameAt(now), feet, scale, head + emotion.size.y);
        }
    }

    /**
     * A sprite's action and frame, composited (its texture made once), upright with its anchor raised over the place;
     * answers the height of the picture over its anchor.
     */
    int draw(FrameRenderer renderer, int action, int frame, Vector3 feet, float scale, float raise) {
        if (renderer == null || renderer.layers.length == 0) return 0;
        String key = System.identityHashCode(renderer) + ":" + action + ":" + frame;
        int[] id = frames.get(key);
        if (id == null) {
            int[] argb = renderer.composite(renderer.palettes(), action, frame, SPRITE_W, SPRITE_H, SPRITE_W / 2);
            id = new int[] {0, height(argb)};
            for (int i = 0; i < argb.length; i++) argb[i] = ByteUtils.lowByte(argb[i]);
            GLES20.glGenTextures(1, id, 0);
            texture(id[0], argb, SPRITE_W, SPRITE_H);
            frames.put(key, id);
        }
        float w = SPRITE_W * scale / 2f, top = (SPRITE_H * 4f / 5f + raise) * scale, bottom = (SPRITE_H / 5f - raise) * scale;
        float[] quad = {feet.x - w, feet.y - top, feet.z, 0, feet.x + w, feet.y - top, feet.z, 0,
                feet.x - w, feet.y + bottom, feet.z, 0, feet.x + w, feet.y + bottom, feet.z, 0};
        float[] uv = {0, 0, 0, 0, SPRITE_W, 0, 0, 0, 0, SPRITE_H, 0, 0, SPRITE_W, SPRITE_H, 0, 0};
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id[0]);
        GLES20.glVertexAttribPointer(0, 4, GLES20.GL_FLOAT, false, 0, direct(FloatBuffer.wrap(quad)));
        GLES20.glVertexAttribPointer(1, 4, GLES20.GL_FLOAT, false, 0, direct(FloatBuffer.wrap(uv)));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        return id[1];
    }

    /** How far a picture (SPRITE_W x SPRITE_H, its anchor at 4/5 of its height) reaches over its anchor. */
    public static int height(int[] argb) {
        for (int i = 0; i < argb.length; i++) {
            if ((argb[i] >>> 24) != 0) {
                return SPRITE_H * 4 / 5 - i / SPRITE_W;
            }
        }
        return 0;
    }

    /** GL reads vertex data from direct buffers only. */
    static FloatBuffer direct(FloatBuffer buffer) {
        if (buffer.isDirect()) return (FloatBuffer) buffer.position(0);
        FloatBuffer copy = ByteBuffer.allocateDirect(buffer.limit() * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        copy.put(buffer.array(), 0, buffer.limit()).position(0);
        return copy;
    }
}
