package unnamed;

import java.util.Arrays;

/**
 * A value met while reading a precompiled Lua chunk: its type and data (a Double, a String's bytes, a
 * table as a TreeMap), or a reference: a global's name (hasKey, raw) or a table field (key, bytes).
 */
public final class Value implements Comparable<Value> {
    public static final int NIL = 0, BOOLEAN = 2, STRING = 3, NUMBER = 4, TABLE = 6, FIELD = 11;
    public int type;
    public Object data;
    public int hasKey;
    public byte[] raw;
    public byte[] key;
    public byte[] bytes;
    public boolean used;

    // Numbers before strings, then by value; other values by type only.
    @Override
    public int compareTo(Value other) {
        if (type != other.type) {
            return Integer.compare(type, other.type);
        }
        if (data instanceof Double && other.data instanceof Double) {
            return Double.compare((Double) data, (Double) other.data);
        }
        if (data instanceof byte[] && other.data instanceof byte[]) {
            return Arrays.compare((byte[]) data, (byte[]) other.data);
        }
        return 0;
    }
}
