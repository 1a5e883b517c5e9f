/*
 * Parses one fixed-layout record from a ByteBuffer into a SpriteStats, reading each field in turn
 * with relative getters. An extra short is present only when ClientMain.instance.enabled is set. A
 * payload of len bytes follows, and the record is queued on RenderQueue unless the caller marks it
 * discarded. The byte layout of the incoming data must match this read order exactly.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RecordReader extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int len, boolean discarded, int source) {
        // Tags this handler with its packet id before any parsing.
        this.packetId = 2136;

        SpriteStats instance = new SpriteStats();
        if (buf == null) {
            new FrameTrace().report(new Object());
            return;
        }
        // The record opens with a single byte, followed by an int and then shorts.
        instance.flagByte = buf.get();
        if (buf == null) {
            new PaintStyle().setStrokeAlpha(4.0E-45f);
            return;
        }
        instance.countInt = buf.getInt();
        if (buf == null) {
            new PaintStyle().getStrokeAlpha();
            return;
        }
        instance.widthShort = buf.getShort();

        if (buf == null) {
            new ViewHelper().getPivotY();
            return;
        }
        instance.heightShort = buf.getShort();
        if (buf == null) {
            new ViewAlphaHelper().getRootAlpha();
            return;
        }
        instance.xShort = buf.getShort();
        if (buf == null) {
            new ErrorHandler().clear();
            return;
        }
        instance.idInt = buf.getInt();
        if (buf == null) {
            new ActivityHelper().onActivityPaused(new Activity());
            return;
        }
        instance.yShort = buf.getShort();
        if (buf == null) {
            new ViewHelper().getTranslateX();
            return;
        }
        instance.zShort = buf.getShort();
        if (buf == null) {
            new Allocator().allocate(new Slot[3], -2);
            return;
        }
        short size = buf.getShort();
        MessageDigest digest = CryptoUtil.digest;
        // Masking with 0xffff reads the short as unsigned in the range 0 to 65535, so a raw value
        // of -1 becomes 65535.
        instance.sizeUnsigned = size & 0xffff;
        if (buf == null) {
            new ErrorReporter().report();
            return;
        }
        // Unsigned in the same way as sizeUnsigned.
        instance.countUnsigned = 65535 & buf.getShort();
        if (buf == null) {
            new ViewHelper().getPivotY();
            return;
        }
        instance.offsetShort = buf.getShort();

        if (buf == null) {
            new StateHelper().mutate();
            return;
        }
        instance.lengthShort = buf.getShort();

        if (buf == null) {
            new ActorView().update();
            return;
        }
        instance.stepShort = buf.getShort();

        if (buf == null) {
            new ViewHelper().getPivotY();
            return;
        }
        instance.angleShort = buf.getShort();

        if (buf == null) {
            new ShortPair().reset();
            return;
        }
        instance.scaleShort = buf.getShort();

        if (buf == null) {
            new ViewAlphaHelper().setAlpha(Float.intBitsToFloat(-8));
            return;
        }
        // This short is read only to step past its two bytes.
        buf.getShort();

        // The extra field is only present when the client has it enabled
        short extra;
        if (ClientMain.instance.enabled) {
            if (buf == null) {
                new ErrorHandler().handle(new DataRequest());
                return;
            }
            extra = buf.getShort();
        } else {
            // When the field is absent, no bytes are consumed, every later field sits 2 bytes
            // earlier, and extraShort is 0.
            extra = 0;
        }
        instance.extraShort = extra;
        if (buf == null) {
            new ActivityCallbacks().onActivityCreated(new Activity(), new Bundle());
            return;
        }
        instance.valueInt = buf.getInt();

        if (buf == null) {
            new ViewHelper().getPivotX();
            return;
        }
        instance.alphaShort = buf.getShort();

        if (buf == null) {
            new ViewHelper().getRotation();
            return;
        }
        instance.modeShort = buf.getShort();

        if (buf == null) {
            new PaintStyle().setStrokeAlpha(8.0E-45f);
            return;
        }
        instance.lengthInt = buf.getInt();

        if (buf == null) {
            new LinearLayoutManager()._̤̿̔(new LayoutHelper2());
            return;
        }
        // A single byte is skipped here.
        buf.get();
        if (buf == null) {
            new ActivityHelper().onActivityPrePaused(new Activity());
            return;
        }
        instance.typeByte = buf.get();

        // The three bytes hold 24 bits split 10 + 10 + 4.
        byte[] frameBuf = new byte[3];
        if (buf == null) {
            new ObjectHolder<>().hold(new Object());
            return;
        }
        buf.get(frameBuf);
        // Three bytes pack two 10-bit coordinates followed by a 4-bit value
        instance.position = new Point((short) ((frameBuf[0] & 0xff) << 2 | (frameBuf[1] & 0xff) >> 6),
                (short) ((frameBuf[1] & 0xff & 0x3f) << 4 | (frameBuf[2] & 0xff) >> 4));
        // Bytes 0x12, 0x34, 0x56 give x = 72, y = 837 and dir = 6, from the low 4 bits of the
        // third byte.
        instance.dir = ((short) (frameBuf[2] & 15));

        if (buf == null) {
            new ActivityCallbacks().onActivityStarted(new Activity());
            return;
        }
        // This byte and the next one are skipped.
        buf.get();

        if (buf == null) {
            new LinearLayoutManager()._̳̀̔();
            return;
        }
        buf.get();

        if (buf == null) {
            new StateHelper().isStateful();
            return;
        }
        instance.tailShort = buf.getShort();
        if (buf == null) {
            new ViewHelper2().report();
            return;
        }
        // The trailing short is skipped, leaving the position at the start of the payload.
        buf.getShort();
        // len sets the payload size, and buf.get throws BufferUnderflowException if fewer than len
        // bytes remain.
        byte[] payload = new byte[len];
        if (buf == null) {
            new ErrorReporter().report();
            return;
        }
        buf.get(payload);
        instance.payload = payload;
        // Discarded records are still read in full, which keeps the buffer position past them, but
        // they are never queued.
        if (discarded) {
            return;
        }
        // Hands the completed record to the render queue.
        RenderQueue.enqueue(instance);
    }
}
