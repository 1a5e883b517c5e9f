/*
 * Decodes one fixed-layout record from a ByteBuffer in strict field order. It reads two ints and
 * six floats, discards four floats, then reads two float vectors. It then reads scale, frame,
 * offsets, origin, angle, alpha, blend and kind, and discards one final int. The buffer's byte
 * order and position govern the values, and reordering any read shifts every later field.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Segment {
    public Segment(ByteBuffer buf) {
        id = buf.getInt();
        flags = buf.getInt();

        //coordinates
        x1 = buf.getFloat();
        y1 = buf.getFloat();
        x2 = buf.getFloat();
        y2 = buf.getFloat();

        width = buf.getFloat();
        height = buf.getFloat();

        //skipped
        buf.getFloat();
        buf.getFloat();
        buf.getFloat();
        buf.getFloat();

        // The existing four-element arrays created at field initialization are passed in to be
        // filled.
        ByteUtils.readFloats(buf, vecA);
        ByteUtils.readFloats(buf, vecB);

        scale = buf.getFloat();
        frame = buf.getInt();

        offsetX = buf.getFloat();
        offsetY = buf.getFloat();

        originX = buf.getFloat();
        originY = buf.getFloat();

        angle = buf.getFloat();
        alpha = buf.getFloat();
        blend = buf.getInt();

        kind = buf.getInt();
        buf.getInt();//skipped

        // Kind 7 is stored as 2, so readers of kind never see 7.
        if (kind == 7)//kind 7 is handled as kind 2
            kind = 2;
    }

    public int id;
    public int flags;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float width;
    public float height;
    public float originX;
    public float originY;
    public float offsetX;
    public float offsetY;
    public float scale;
    public float angle;
    public float alpha;
    public float[] vecA = new float[4];
    public float[] vecB = new float[4];
    public int frame;
    public int blend;
    public int kind;

    /**
     * The constructor sets none of these, so they stay zero and xs and ys stay null.
     */
    public int blue;
    public int green;
    public int index;
    public int mode;
    public int page;
    public int position;
    public int red;
    public int rotation;
    public int step;
    public int time;
    public int type;
    public int uMin;
    public int uSize;
    public int vMin;
    public int vSize;
    public int[] xs;
    public int[] ys;
}
