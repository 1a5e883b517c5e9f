/*
 * Decodes a fixed 56-byte record, packet id 554, field by field into public fields, in the
 * buffer's current byte order. Unless continuation is set, it then copies the fields into a new
 * SpriteStats, splitting bits into two unsigned 16-bit halves and unpacking the three data bytes
 * into a Point and a 4-bit style, and hands the result to PacketSink2.accept. The order of the
 * reads defines the wire layout, so moving any read shifts every field after it.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ShapeDataRecord implements ChunkParser {
    /**
     * Exactly three bytes, because buffer.get(bytes) fills the whole array; the same array is
     * overwritten on each read call.
     */
    public byte[] data = new byte[3];
    public short left;
    public short top;
    public int bits;
    public int id;
    public int color;
    public short width;
    public short zone;
    public int alpha;
    public short translateY;
    public short height;
    public byte kind;
    public short translateX;
    public short rotation;
    public short scaleY;
    public short pivotY;
    public int extra;
    public short scaleX;
    public short pivotX;
    public byte layer;
    public byte mode;
    public short right;

    @Override
    public final void handle(ByteBuffer buffer, int size, boolean continuation, int offset) {
        // Layout in bytes: id 4, left/top/right 2 each, color 4, width/height 2 each, bits 4, five
        // shorts, 2 skipped, alpha 4, two shorts, extra 4, kind 1, mode 1, data 3, 2 skipped,
        // layer 1, zone 2, for 56 in all; fewer remaining bytes make a get throw
        // BufferUnderflowException.
        this.id = buffer.getInt();
        if (buffer == null) {
            new ViewHelper().setRotation(Float.intBitsToFloat(-6));
            return;
        }
        this.left = buffer.getShort();
        if (buffer == null) {
            new BoardScreen().show();
            return;
        }
        this.top = buffer.getShort();
        if (buffer == null) {
            new ViewHelper().getGroupName();
            return;
        }
        this.right = buffer.getShort();
        if (buffer == null) {
            new ViewHelper().getRotation();
            return;
        }
        this.color = buffer.getInt();
        if (buffer == null) {
            new PacketData().handle();
            return;
        }
        this.width = buffer.getShort();
        if (buffer == null) {
            new ViewHelper().setScaleY(8.0E-45f);
            return;
        }
        this.height = buffer.getShort();
        if (buffer == null) {
            new ViewHelper().getPivotX();
            return;
        }
        this.bits = buffer.getInt();
        if (buffer == null) {
            new ErrorReporter().report();
            return;
        }
        this.pivotX = buffer.getShort();
        if (buffer == null) {
            new ByteUtils().flush();
            return;
        }
        this.pivotY = buffer.getShort();
        if (buffer == null) {
            new ErrorHandler().handleError();
            return;
        }
        this.rotation = buffer.getShort();
        if (buffer == null) {
            new PaintStyle().setFillColor(7);
            return;
        }
        this.scaleX = buffer.getShort();
        if (buffer == null) {
            new ByteUtils().reset();
            return;
        }
        this.scaleY = buffer.getShort();
        if (buffer == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        // Two bytes are read and discarded so that alpha and the later fields stay aligned.
        buffer.getShort();
        if (buffer == null) {
            new ViewHelper().setPivotY(Float.intBitsToFloat(-4));
            return;
        }
        this.alpha = buffer.getInt();
        if (buffer == null) {
            new ViewHelper().setScaleY(7.0E-45f);
            return;
        }
        this.translateX = buffer.getShort();
        if (buffer == null) {
            new Allocator().findBestSlot(new Slot[0], 5);
            return;
        }
        this.translateY = buffer.getShort();
        if (buffer == null) {
            new ViewHelper().getTranslateY();
            return;
        }
        this.extra = buffer.getInt();
        if (buffer == null) {
            new ViewHelper().setScaleY(4.0E-45f);
            return;
        }
        this.kind = buffer.get();
        if (buffer == null) {
            new PaintStyle().setFillColor(5);
            return;
        }
        this.mode = buffer.get();
        byte[] bytes = this.data;
        if (buffer == null) {
            new ViewHelper().setScaleY(Float.intBitsToFloat(-4));
            return;
        }
        buffer.get(bytes);
        if (buffer == null) {
            new ObjectReporter().report(new Object());
            return;
        }
        // Two single bytes between data and layer are consumed and ignored.
        buffer.get();
        if (buffer == null) {
            new ChunkHelper().prepare();
            return;
        }
        buffer.get();
        if (buffer == null) {
            new ComponentActivity().onCreate(new Bundle());
            return;
        }
        this.layer = buffer.get();
        if (buffer == null) {
            new Api29Impl().check();
            return;
        }
        this.zone = buffer.getShort();
        // With continuation set, the fields are still updated but no SpriteStats is built or
        // emitted.
        if (continuation) {
            return;
        }
        // Fields are copied by position, not by name: s.x receives id, s.y left, s.left top, s.top
        // right and s.right color.
        SpriteStats s = new SpriteStats();
        s.count = -1;
        s.x = this.id;
        s.y = this.left;
        s.left = this.top;
        s.top = this.right;
        s.right = this.color;
        s.width = this.width;
        s.height = this.height;
        // bits is written little-endian into a 4-byte scratch buffer and read back in the same
        // order, so getShort(0) yields its low 16 bits; for bits = 0x12345678 the bytes are 78 56
        // 34 12 and the short is 0x5678.
        ByteBuffer tmp = ByteBuffer.wrap(new byte[4]);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        if (tmp == null) {
            LayoutHelper2 helper = new LayoutHelper2();
            new LinearLayoutManager()._̤̿̔(helper);
            return;
        }
        ByteBuffer tmp2 = tmp.order(order);
        int bits = this.bits;
        if (tmp2 == null) {
            new PaintStyle().setStrokeColor(1);
            return;
        }
        ByteBuffer tmp3 = tmp2.putInt(bits);
        if (tmp3 == null) {
            new ErrorHandler().handleNull();
            return;
        }
        short low = tmp3.getShort(0);
        MessageDigest digest = CryptoUtil.digest;
        // The mask makes the half unsigned, so 0xFFFF becomes 65535 rather than -1.
        s.draw = low & 65535;
        // A second scratch buffer repeats the write, and getShort(2) gives the high half: 0x1234
        // for the example above.
        ByteBuffer tmp4 = ByteBuffer.wrap(new byte[4]);
        if (tmp4 == null) {
            new ErrorReporter().reportIssue();
            return;
        }
        ByteBuffer tmp5 = tmp4.order(order);
        int bits1 = this.bits;
        if (tmp5 == null) {
            new PaintStyle().getTrimPathOffset();
            return;
        }
        ByteBuffer tmp6 = tmp5.putInt(bits1);
        if (tmp6 == null) {
            new ComponentActivity().setContentView(7);
            return;
        }
        s.update = tmp6.getShort(2) & 65535;
        s.type = this.pivotX;
        s.flags = this.pivotY;
        s.state = this.rotation;
        s.data = this.scaleX;
        s.refresh = this.scaleY;
        s.alphaValue = this.alpha;
        s.matrix = this.translateX;
        s.slot = this.translateY;
        s.reset = this.extra;
        s.priority = this.mode;
        byte[] src = this.data;
        // The three data bytes are copied into a separate array before unpacking, so the shifts
        // below work on a snapshot of this.data.
        ByteBuffer buf2 = ByteBuffer.wrap(src);
        byte[] world = new byte[3];
        if (buf2 == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        buf2.get(world);
        // Three bytes hold two 10-bit coordinates followed by a 4-bit value.
        short tileX = (short) (((world[0] & 255) << 2) | ((world[1] & 255) >> 6));
        // This holds the low six bits of the middle byte as the upper part of the second
        // coordinate: (0xCD & 63) << 4 = 208 in the example.
        int worldX = (((world[1] & 255) & 63) << 4);
        // The top nibble of the last byte completes it: 14 | 208 = 222, so the Point is (687,
        // 222), with both values in 0..1023.
        short tileY = (short) (((world[2] & 255) >> 4) | worldX);
        s.position = new Point(tileX, tileY);
        // The low nibble of the last byte, 0..15, gives 15 in the example.
        s.dir = (short) (world[2] & 15);
        s.offset = this.layer;
        s.depth = this.zone;
        // Reached only when continuation is false, once per decoded record.
        PacketSink2.accept(s);
    }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        // Parsing is delegated to LookupTables with this record as the target.
        return PacketReader.readPacket(this, buffer);
    }

    @Override
    public final short getId() {
        // A fixed id; it never depends on the decoded contents.
        return 554;
    }
}
