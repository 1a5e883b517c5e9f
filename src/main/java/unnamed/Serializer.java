package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** The registers of the Lua function being read, and the Lua source text of their values. */
public final class Serializer {
    public final Value[] registers = new Value[250];

    public final void put(int register, Value value) {
        registers[register] = value;
    }

    public final Value get(int register) {
        Value value = registers[register];
        return value != null ? value : new Value();
    }

    // The name under which the register's value is reached: a global's name or a table field.
    public final byte[] serializeKey(int register) {
        Value value = get(register);
        if (value.hasKey != 0) {
            return value.raw;
        }
        if (value.type == Value.FIELD) {
            return concat(value.key, ("[" + quote(value.bytes) + "]").getBytes(StandardCharsets.ISO_8859_1));
        }
        return serialize(value, 0, true, true, false);
    }

    /**
     * The Lua source of a value; tables are written one entry a line, indented by the depth.
     * Numbers keep a fraction only when they have one; strings are always quoted (the flags are the
     * decoder's and change nothing here).
     */
    public final byte[] serialize(Value value, int depth, boolean inline, boolean quoted, boolean last) {
        if (value.hasKey != 0 || value.type == Value.FIELD) {
            return serializeKey(value);
        }
        switch (value.type) {
            case Value.BOOLEAN:
                return (((Number) value.data).intValue() != 0 ? "true" : "false").getBytes();
            case Value.NUMBER: {
                double d = (Double) value.data;
                return (d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d)).getBytes();
            }
            case Value.STRING:
                return quote((byte[]) value.data).getBytes(StandardCharsets.ISO_8859_1);
            case Value.TABLE: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] pad = "\t".repeat(depth + 1).getBytes();
                out.write('{');
                out.write('\n');
                @SuppressWarnings("unchecked")
                TreeMap<Value, Value> map = (TreeMap<Value, Value>) value.data;
                for (Map.Entry<Value, Value> e : map.entrySet()) {
                    out.write(pad, 0, pad.length);
                    byte[] k = serialize(e.getKey(), depth + 1, true, true, false);
                    byte[] v = serialize(e.getValue(), depth + 1, inline, quoted, false);
                    out.write('[');
                    out.write(k, 0, k.length);
                    out.write(']');
                    out.write(" = ".getBytes(), 0, 3);
                    out.write(v, 0, v.length);
                    out.write(',');
                    out.write('\n');
                }
                byte[] end = "\t".repeat(depth).getBytes();
                out.write(end, 0, end.length);
                out.write('}');
                return out.toByteArray();
            }
            default:
                return "nil".getBytes();
        }
    }

    private byte[] serializeKey(Value value) {
        if (value.hasKey != 0) {
            return value.raw;
        }
        return concat(value.key, ("[" + quote(value.bytes) + "]").getBytes(StandardCharsets.ISO_8859_1));
    }

    // A Lua string literal of the bytes, read as ISO-8859-1 so that every byte is kept as it is.
    private static String quote(byte[] bytes) {
        StringBuilder b = new StringBuilder("\"");
        for (byte x : bytes == null ? new byte[0] : bytes) {
            char c = (char) (x & 0xff);
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c == '\n') {
                b.append("\\n");
            } else if (c == '\r') {
                b.append("\\r");
            } else if (c < 32) {
                b.append('\\').append((int) c);
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        if (a == null) {
            a = new byte[0];
        }
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
