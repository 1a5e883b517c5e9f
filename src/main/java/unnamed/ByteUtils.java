package unnamed;

import android.os.Build;
import android.provider.Settings;
import android.graphics.RectF;
import android.util.Log;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.PriorityQueue;

import org.keplerproject.luajava.LuaState;

/**
 * Little-endian reads and writes on packet buffers and byte arrays, fixed-length strings, small
 * array helpers, the eight walking directions and the cell path search, colour packing, Lua table
 * look-ups, and device facts. An instance is also an incoming-packet handler with no packet of its
 * own, and reports what its callers' failure branches tell it.
 */
public class ByteUtils implements ChunkParser {

    /** Cell steps of the eight directions (0 north, counter-clockwise; odd ones are diagonal). */
    public static final short[] DX = {0, -1, -1, -1, 0, 1, 1, 1};
    public static final short[] DY = {1, 1, 0, -1, -1, -1, 0, 1};
    /** Unit vector of each direction on the ground plane. */
    public static final float[] COS_TABLE = new float[8];
    public static final float[] SIN_TABLE = new float[8];

    static {
        for (int i = 0; i < 8; i++) {
            double a = Math.toRadians(90 + 45 * i);
            COS_TABLE[i] = (float) Math.cos(a);
            SIN_TABLE[i] = (float) Math.sin(a);
        }
    }

    /** sRGB (linear, D65) to CIE XYZ, and the CAM16 cone matrices. */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};

    // ---- buffers ----

    public static String readString(ByteBuffer buf, int length, int charset) {
        byte[] bytes = new byte[length];
        buf.get(bytes);
        return CryptoUtil.decode(bytes, length, charset);
    }

    public static String skipBytes(ByteBuffer buf, int length, int charset) {
        return readString(buf, length, charset);
    }

    public static String skip(ByteBuffer buf, int length, int charset) {
        return readString(buf, length, charset);
    }

    public static void skip(ByteBuffer buf, int count) {
        buf.position(buf.position() + count);
    }

    public static byte[] readBytes(ByteBuffer buf, int count) {
        byte[] out = new byte[count];
        buf.get(out);
        return out;
    }

    public static short[] readShorts(ByteBuffer buf, int count) {
        short[] out = new short[count];
        for (int i = 0; i < count; i++) {
            out[i] = buf.getShort();
        }
        return out;
    }

    public static int[] readInts(ByteBuffer buf, int count) {
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = buf.getInt();
        }
        return out;
    }

    public static float[] readFloats(ByteBuffer buf, int count) {
        float[] out = new float[count];
        readFloats(buf, out);
        return out;
    }

    public static void readFloats(ByteBuffer buf, float[] out) {
        for (int i = 0; i < out.length; i++) {
            out[i] = buf.getFloat();
        }
    }

    public static char[] readChars(ByteBuffer buf, int count) {
        char[] out = new char[count];
        readChars(buf, out);
        return out;
    }

    public static void readChars(ByteBuffer buf, char[] out) {
        for (int i = 0; i < out.length; i++) {
            out[i] = buf.getChar();
        }
    }

    public static void writeChars(ByteBuffer buf, char[] chars) {
        for (char c : chars) {
            buf.putChar(c);
        }
    }

    public static void putChars(ByteBuffer buf, char[] chars) {
        writeChars(buf, chars);
    }

    public static void writeValue(ByteBuffer buf, int value) {
        buf.putInt(value);
    }

    // ---- byte arrays, little-endian ----

    public static short readShort(byte[] b, int offset) {
        return (short) ((b[offset] & 0xff) | (b[offset + 1] & 0xff) << 8);
    }

    public static int readUnsignedShort(byte[] b, int offset) {
        return readShort(b, offset) & 0xffff;
    }

    public static int readInt(byte[] b, int offset) {
        return ByteBuffer.wrap(b, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static float readFloat(byte[] b, int offset) {
        return Float.intBitsToFloat(readInt(b, offset));
    }

    public static long readLong(byte[] b) {
        return ByteBuffer.wrap(b, 0, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** Resource bytes stay as given: returns its input. */
    public static byte[] decrypt(byte[] data, int key, boolean flag) {
        return data;
    }

    /** Ids stay as given: returns its input. */
    public static int decodeId(int id) {
        return id;
    }

    // ---- arrays and collections ----

    public static Object[] append(Object[] array, Object item) {
        Object[] out = Arrays.copyOf(array, array.length + 1);
        out[array.length] = item;
        return out;
    }

    public static Object[] removeAt(Object[] array, int index) {
        Object[] out = Arrays.copyOf(array, array.length - 1);
        System.arraycopy(array, index + 1, out, index, array.length - index - 1);
        return out;
    }

    public static int binarySearch(int[] keys, int size, int key) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        return i;
    }

    public static int binarySearch(long[] keys, int size, long key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }

    public static int idealArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    public static boolean equalValues(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static <T> List<T> unmodifiableList(ArrayList<T> list) {
        return Collections.unmodifiableList(list);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkArgument(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String getProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** An FTP reply code of the positive-preliminary kind (1xx): another reply follows. */
    public static boolean needsReply(int replyCode) {
        return replyCode >= 100 && replyCode < 200;
    }

    // ---- geometry and colour ----

    public static boolean inRange(int dx, int dy, int range) {
        return Math.abs(dx) <= range && Math.abs(dy) <= range;
    }

    public static boolean sameRect(RectF a, RectF b) {
        return a == null ? b == null : a.equals(b);
    }

    public static float roundTo(float value, int digits) {
        float scale = (float) Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }

    public static int argb(int r, int g, int b, int a) {
        return (a & 0xff) << 24 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff);
    }

    public static int argbReversed(int r, int g, int b, int a) {
        return (a & 0xff) << 24 | (b & 0xff) << 16 | (g & 0xff) << 8 | (r & 0xff);
    }

    /** A palette entry stored R, G, B, A from the low byte up, as an ARGB colour. */
    public static int paletteToArgb(int entry) {
        return argb(entry, entry >> 8, entry >> 16, entry >>> 24);
    }

    /** A palette colour 0xAARRGGBB as GL reads it (bytes R, G, B, A in memory: 0xAABBGGRR); TextureAtlas palettes. */
    public static int lowByte(int value) {
        return value & 0xFF00FF00 | (value & 0xFF) << 16 | value >> 16 & 0xFF;
    }

    /** sRGB component 0..255 to linear light 0..100. */
    public static float linearize(int component) {
        float c = component / 255f;
        return (float) (c <= 0.040449936f ? c / 12.92f * 100 : Math.pow((c + 0.055f) / 1.055f, 2.4f) * 100);
    }

    // ---- cells and paths ----

    public static boolean isWalkable(GatFile gat, int x, int y) {
        if (gat == null || x < 0 || y < 0 || x >= gat.width || y >= gat.height) {
            return false;
        }
        int type = gat.types[y * gat.width + x];
        return type == 0 || type == 3;
    }

    /** Whether (toX, toY) can be walked to from (fromX, fromY), on the given cells or (null) on the map's own. */
    public static boolean isWalkable(GatFile gat, int fromX, int fromY, int toX, int toY, boolean toBeside, boolean diagonal) {
        return findPath(new IndexQueue(0), fromX, fromY, toX, toY, toBeside, gat != null ? gat : ClientMain.mapController.ground.gat);
    }

    /**
     * Cheapest-first search over the eight directions from (fromX, fromY) to (toX, toY), a straight step costing 10
     * and a diagonal one 14 (as IndexQueue.weightedLength counts them); a diagonal step needs both cells beside it
     * walkable. With toBeside the target cell itself may be blocked. On success the queue holds the directions of
     * the steps, in order, then -1.
     */
    public static boolean findPath(IndexQueue path, int fromX, int fromY, int toX, int toY, boolean toBeside, GatFile gat) {
        if (gat == null) {
            return false;
        }
        int w = gat.width;
        int h = gat.height;
        if (toX < 0 || toY < 0 || toX >= w || toY >= h || (!toBeside && !isWalkable(gat, toX, toY))) {
            return false;
        }
        int start = fromY * w + fromX;
        int goal = toY * w + toX;
        int[] from = new int[w * h];
        Arrays.fill(from, -1);
        int[] cost = new int[w * h];
        Arrays.fill(cost, Integer.MAX_VALUE);
        PriorityQueue<Long> open = new PriorityQueue<>();
        cost[start] = 0;
        from[start] = 8;
        open.add((long) start);
        while (!open.isEmpty()) {
            long next = open.poll();
            int cell = (int) next;
            if (cell == goal) {
                break;
            }
            if ((int) (next >>> 32) > cost[cell]) {
                continue;
            }
            int x = cell % w;
            int y = cell / w;
            for (int d = 0; d < 8; d++) {
                int nx = x + DX[d];
                int ny = y + DY[d];
                int n = ny * w + nx;
                if (nx < 0 || ny < 0 || nx >= w || ny >= h) {
                    continue;
                }
                boolean walkable = isWalkable(gat, nx, ny) || (toBeside && n == goal);
                if (walkable && (d & 1) != 0) {
                    walkable = isWalkable(gat, x + DX[d], y) && isWalkable(gat, x, y + DY[d]);
                }
                int c = cost[cell] + ((d & 1) != 0 ? 14 : 10);
                if (walkable && c < cost[n]) {
                    cost[n] = c;
                    from[n] = d;
                    open.add((long) c << 32 | n);
                }
            }
        }
        if (from[goal] == -1) {
            return false;
        }
        int count = 0;
        for (int c = goal; c != start; count++) {
            int d = from[c];
            c = (c / w - DY[d]) * w + c % w - DX[d];
        }
        int[] steps = new int[count + 1];
        steps[count] = -1;
        for (int c = goal, i = count - 1; c != start; i--) {
            int d = from[c];
            steps[i] = d;
            c = (c / w - DY[d]) * w + c % w - DX[d];
        }
        path.data = steps;
        path.size = count;
        path.head = 0;
        return true;
    }

    // ---- Lua tables (the table is on top of the stack) ----

    public static String getString(LuaState lua, String key) {
        lua.pushString(key);
        lua.getTable(-2);
        String value = lua.isNil(-1) ? null : lua.toString(-1);
        lua.pop(1);
        return value;
    }

    public static String readString(LuaState lua, String key, int charset) {
        return getString(lua, key);
    }

    /** The string on top of the stack. */
    public static String getStringAt(LuaState lua, int charset) {
        return lua.toString(-1);
    }

    public static int getByteAt(LuaState lua, int index) {
        lua.pushInteger(index);
        lua.getTable(-2);
        int value = lua.toInteger(-1);
        lua.pop(1);
        return value;
    }

    /** Pushes table[index] and answers true; a nil one is popped again and answers false. */
    public static boolean hasIndex(LuaState lua, int index) {
        lua.pushInteger(index);
        lua.getTable(-2);
        if (lua.isNil(-1)) {
            lua.pop(1);
            return false;
        }
        return true;
    }

    /** Pops the error message that a failed load left. */
    public static void release(LuaState lua) {
        lua.pop(1);
    }

    public static void loadLuaChunk(LuaState lua, byte[] data, File tempDir) throws LuaLoadException {
        if (lua.LloadBuffer(data, "chunk") != 0 || lua.pcall(0, 0, 0) != 0) {
            throw new LuaLoadException(lua);
        }
    }

    // ---- device ----

    public static String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "localhost";
        }
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(ClientMain.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : Build.SERIAL;
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac != null && mac.length == 6) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            Log.w("ByteUtils", "no MAC address: " + e);
        }
        return "00:00:00:00:00:00";
    }

    // ---- as a handler and reporter ----

    @Override
    public void handle(ByteBuffer buf, int length, boolean skip, int arg) {
    }

    @Override
    public Packet3 parse(ByteBuffer buf) {
        return PacketReader.readPacket(this, buf);
    }

    @Override
    public short getId() {
        return 0;
    }

    private void note(String what) {
        Log.w("ByteUtils", what);
    }

    public final void abort() { note("abort"); }
    public final void apply() { note("apply"); }
    public final void check() { note("check"); }
    public final void clear() { note("clear"); }
    public final void close() { note("close"); }
    public final void dump() { note("dump"); }
    public final void encode() { note("encode"); }
    public final void fail() { note("fail"); }
    public final void finish() { note("finish"); }
    public final void flush() { note("flush"); }
    public final void handleNull() { note("null"); }
    public final boolean isEmpty() { return true; }
    public final void log() { note("log"); }
    public final void logHashNull() { note("hash is null"); }
    public final void logNull() { note("null"); }
    public final void logNullHolder() { note("holder is null"); }
    public final void logNullQueue() { note("queue is null"); }
    public final void logNullType() { note("type is null"); }
    public final void pack() { note("pack"); }
    public final void parse() { note("parse"); }
    public final void prepare() { note("prepare"); }
    public final void recycle() { note("recycle"); }
    public final void release() { note("release"); }
    public final void reportEmpty() { note("empty"); }
    public final void reportMissingShop() { note("no shop"); }
    public final void reportNull() { note("null"); }
    public final void reportNullBuffer() { note("buffer is null"); }
    public final void reset() { note("reset"); }
    public final void rewind() { note("rewind"); }
    public final void send() { note("send"); }
    public final void skip() { note("skip"); }
    public final void sync() { note("sync"); }
    public final void traceEmpty() { note("empty"); }
    public final void traceNext() { note("next"); }
    public final void traceNull() { note("null"); }
    public final void updateView() { note("updateView"); }
    public final void validate() { note("validate"); }
}
