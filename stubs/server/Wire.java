/*
 * Wire: packet writer and reader helpers of the game-server stand-in (a stand-in for the game's server,
 * not a rebuild). Packets are little-endian: [id u16][length u16, variable packets only][body].
 */
package server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

final class Wire {
    static final Charset TEXT = Charset.forName("windows-1252");

    private final ByteBuffer b = ByteBuffer.allocate(65536).order(ByteOrder.LITTLE_ENDIAN);
    private final boolean variable;

    /** A packet to send; variable ones get their length word when done. */
    Wire(int id, boolean variable) {
        this.variable = variable;
        b.putShort((short) id);
        if (variable) {
            b.putShort((short) 0);
        }
    }

    Wire i8(int v) { b.put((byte) v); return this; }
    Wire i16(int v) { b.putShort((short) v); return this; }
    Wire i32(int v) { b.putInt(v); return this; }
    Wire i64(long v) { b.putLong(v); return this; }
    Wire bytes(byte[] v) { b.put(v); return this; }
    Wire zeros(int n) { b.put(new byte[n]); return this; }

    /** Text in a field of n bytes, zero-padded (cut to n-1 bytes). */
    Wire str(String s, int n) {
        byte[] t = s.getBytes(TEXT);
        byte[] f = new byte[n];
        System.arraycopy(t, 0, f, 0, Math.min(t.length, n - 1));
        return bytes(f);
    }

    /** Cell x,y and direction in three bytes (the client's PointReader form). */
    Wire pos(int x, int y, int dir) {
        return i8(x >> 2).i8(x << 6 | (y >> 4) & 0x3f).i8(y << 4 | dir & 0x0f);
    }

    /** A move from (fx,fy) to (tx,ty) in six bytes (the client's PointReader form), sub-cells 8,8. */
    Wire move(int fx, int fy, int tx, int ty) {
        return i8(fx >> 2).i8(fx << 6 | (fy >> 4) & 0x3f).i8(fy << 4 | (tx >> 6) & 0x0f)
                .i8(tx << 2 | (ty >> 8) & 0x03).i8(ty).i8(0x88);
    }

    byte[] done() {
        if (variable) {
            b.putShort(2, (short) b.position());
        }
        return Arrays.copyOf(b.array(), b.position());
    }

    /** Text of a zero-padded (or zero-terminated) field. */
    static String text(ByteBuffer in, int n) {
        byte[] f = new byte[Math.min(n, in.remaining())];
        in.get(f);
        return text(f);
    }

    static String text(byte[] f) {
        int end = 0;
        while (end < f.length && f[end] != 0) {
            end++;
        }
        return new String(f, 0, end, TEXT);
    }

    static String rest(ByteBuffer in) {
        return text(in, in.remaining());
    }
}
