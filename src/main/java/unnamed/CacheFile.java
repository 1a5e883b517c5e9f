package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * A sprite: its SPR file (paletted and ARGB images, palette) and its ACT file (actions, frames, layers,
 * sounds, delays). Names without a folder are looked up under data\sprite\; ".spr" and ".act" are added.
 * Palette entries hold R, G, B, A from the low byte up (ByteUtils.paletteToArgb); entry 0 is transparent.
 */
public class CacheFile extends ByteHelper {
    public String actName;
    public boolean keepPixels;
    public boolean locked;
    public boolean centered;
    public boolean bordered;
    public boolean inUse;
    public int kind;
    public int[] ids = new int[0];
    /** Paletted images, then ARGB ones turned into paletted images with their own palettes. */
    public CacheChunk[] frames = new CacheChunk[0];
    public CacheChunk[] chunks = frames;
    public CacheChunk[] fallbackChunks = frames;
    public CacheChunk[] paletteSprites = frames;
    public CacheChunk[] primaryChunks = new CacheChunk[0];
    public CacheChunk[] argbSprites = primaryChunks;
    public CacheChunk[] extraChunks;
    public int[] palette = new int[256];
    public int[] defaultPalette = palette;
    public ActStructure act = new ActStructure();
    public ActStructure animation = act;
    public ActStructure data = act;
    public SpriteLayout layout = act;
    public SpriteLayout info = act;
    public byte[] source;

    public CacheFile() {
    }

    public CacheFile(String name, boolean keepPixels, boolean locked) {
        this(name, name, keepPixels, locked, false, false, 0, 0);
    }

    public CacheFile(String sprName, String actName, boolean keepPixels, boolean locked, boolean centered, boolean bordered, int width, int height) {
        this.name = sprName;
        this.actName = actName;
        this.keepPixels = keepPixels;
        this.locked = locked;
        this.centered = centered;
        this.bordered = bordered;
        if (sprName != null) {
            source = read(path(sprName) + ".spr");
            readSpr(source);
            readAct(read(path(actName != null ? actName : sprName) + ".act"));
            state = 3;
        }
    }

    static byte[] read(String file) {
        byte[] bytes = ClientMain.data.files.readBytes(file);
        if (bytes == null) throw new ImageException("File not found : " + file);
        return bytes;
    }

    static String path(String name) {
        return name.startsWith("data\\") ? name : "data\\sprite\\" + name;
    }

    @Override
    public String transformName(String name) {
        return path(name) + ".spr";
    }

    @Override
    public boolean onLoad(byte[] bytes) {
        source = bytes;
        readSpr(bytes);
        readAct(read(path(actName != null ? actName : name) + ".act"));
        state = 3;
        return true;
    }

    public final void readSpr(byte[] bytes) {
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (b.get() != 'S' || b.get() != 'P') throw new ImageException("Not a SPR file: " + name);
        int minor = b.get() & 0xFF, version = (b.get() & 0xFF) << 8 | minor;
        int indexed = b.getShort() & 0xFFFF;
        int argb = version >= 0x200 ? b.getShort() & 0xFFFF : 0;
        if (version >= 0x101) {
            for (int i = 0; i < 256; i++) {
                int p = bytes.length - 1024 + i * 4;
                palette[i] = ByteUtils.argbReversed(bytes[p], bytes[p + 1], bytes[p + 2], i == 0 ? 0 : 255);
            }
        }
        CacheChunk[] paletted = new CacheChunk[indexed];
        for (int i = 0; i < indexed; i++) {
            int w = b.getShort() & 0xFFFF, h = b.getShort() & 0xFFFF;
            byte[] px = new byte[w * h];
            if (version >= 0x201) {
                int size = b.getShort() & 0xFFFF, end = b.position() + size, o = 0;
                while (b.position() < end && o < px.length) {
                    byte c = b.get();
                    if (c == 0) o += b.get() & 0xFF;
                    else px[o++] = c;
                }
                b.position(end);
            } else {
                b.get(px);
            }
            paletted[i] = new CacheChunk(w, h, px, null);
        }
        CacheChunk[] full = new CacheChunk[argb];
        for (int i = 0; i < argb; i++) {
            int w = b.getShort() & 0xFFFF, h = b.getShort() & 0xFFFF;
            int[] px = new int[w * h];
            for (int y = h - 1; y >= 0; y--) {
                for (int x = 0; x < w; x++) {
                    int a = b.get() & 0xFF, bl = b.get() & 0xFF, g = b.get() & 0xFF, r = b.get() & 0xFF;
                    px[y * w + x] = ByteUtils.argbReversed(r, g, bl, a);
                }
            }
            full[i] = toPaletted(w, h, px);
        }
        frames = chunks = fallbackChunks = paletteSprites = paletted;
        primaryChunks = argbSprites = full;
        kind = argb > 0 && indexed == 0 ? 2 : 1;
    }

    /**
     * An ARGB image (entries R, G, B, A from the low byte up) as a paletted one: its own colours when there
     * are at most 255, else a 6x6x6 colour cube; entry 0 is transparent (alpha under 128).
     */
    static CacheChunk toPaletted(int w, int h, int[] px) {
        HashMap<Integer, Integer> index = new HashMap<>();
        int[] pal = new int[256];
        byte[] idx = new byte[px.length];
        boolean cube = false;
        for (int p : px) {
            if (p >>> 24 >= 128 && !index.containsKey(p | 0xFF000000)) {
                if (index.size() == 255) {
                    cube = true;
                    break;
                }
                index.put(p | 0xFF000000, index.size() + 1);
            }
        }
        if (!cube) {
            for (Map.Entry<Integer, Integer> e : index.entrySet()) pal[e.getValue()] = e.getKey();
        } else {
            for (int i = 0; i < 216; i++) {
                pal[i + 1] = ByteUtils.argbReversed(i / 36 * 51, i / 6 % 6 * 51, i % 6 * 51, 255);
            }
        }
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            if (p >>> 24 < 128) continue;
            if (!cube) {
                idx[i] = (byte) (int) index.get(p | 0xFF000000);
            } else {
                int r = (p & 0xFF) * 5 / 255, g = (p >> 8 & 0xFF) * 5 / 255, b = (p >> 16 & 0xFF) * 5 / 255;
                idx[i] = (byte) (1 + r * 36 + g * 6 + b);
            }
        }
        return new CacheChunk(w, h, idx, pal);
    }

    public final void readAct(byte[] bytes) {
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (b.get() != 'A' || b.get() != 'C') throw new ImageException("Not an ACT file: " + actName);
        int minor = b.get() & 0xFF, version = (b.get() & 0xFF) << 8 | minor;
        ActAction[] actions = new ActAction[b.getShort() & 0xFFFF];
        b.position(b.position() + 10);
        for (int a = 0; a < actions.length; a++) {
            ActAction action = actions[a] = new ActAction();
            ActFrame[] frames = new ActFrame[b.getInt()];
            for (int f = 0; f < frames.length; f++) {
                ActFrame frame = frames[f] = new ActFrame(action);
                b.position(b.position() + 32);
                ActLayer[] layers = new ActLayer[b.getInt()];
                for (int l = 0; l < layers.length; l++) {
                    ActLayer layer = layers[l] = new ActLayer();
                    layer.offsetX = b.getInt();
                    layer.offsetY = b.getInt();
                    layer.spriteIndex = b.getInt();
                    layer.mirror = b.getInt();
                    if (version >= 0x200) {
                        layer.color = b.getInt();
                        layer.scaleX = b.getFloat();
                        layer.scaleY = version >= 0x204 ? b.getFloat() : layer.scaleX;
                        layer.rotation = b.getInt();
                        layer.spriteType = b.getInt();
                        if (version >= 0x205) {
                            layer.width = b.getInt();
                            layer.height = b.getInt();
                        }
                    }
                    layer.sync();
                }
                frame.setLayers(layers);
                if (version >= 0x200) frame.eventId = b.getInt();
                if (version >= 0x203) {
                    GridPosition[] anchors = new GridPosition[b.getInt()];
                    for (int p = 0; p < anchors.length; p++) {
                        b.getInt();
                        anchors[p] = new GridPosition();
                        anchors[p].x = b.getInt();
                        anchors[p].y = b.getInt();
                        b.getInt();
                    }
                    frame.positions = anchors;
                }
            }
            action.setFrames(frames);
        }
        if (version >= 0x201) {
            String[] events = new String[b.getInt()];
            for (int i = 0; i < events.length; i++) {
                byte[] raw = new byte[40];
                b.get(raw);
                int len = 0;
                while (len < 40 && raw[len] != 0) len++;
                events[i] = CryptoUtil.decode(raw, len, 1);
            }
            act.events = events;
        }
        if (version >= 0x202) {
            for (ActAction action : actions) action.zoom = b.getFloat();
        }
        act.setActions(actions);
    }

    public boolean isLocked() {
        return locked;
    }

    /** Keeps the file from being dropped from the caches. */
    public final void pin() {
        inUse = true;
        retain();
    }

    /** Marks every image for upload. */
    public final void prepare() {
        for (CacheChunk c : frames) c.pending = 1;
        for (CacheChunk c : primaryChunks) c.pending = 1;
    }

    /** Takes over the images and animation of a rebuilt copy of this file. */
    public final void replaceWith(CacheFile other) {
        frames = chunks = fallbackChunks = paletteSprites = other.frames;
        primaryChunks = argbSprites = other.primaryChunks;
        palette = defaultPalette = other.palette;
        act = animation = data = other.act;
        layout = info = other.act;
        source = other.source;
    }

    public final void dispose() {
        frames = chunks = fallbackChunks = paletteSprites = new CacheChunk[0];
        primaryChunks = argbSprites = new CacheChunk[0];
        source = null;
    }

}
