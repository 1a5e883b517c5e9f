/*
 * Decodes one fixed-layout character record from a packet buffer into a SpriteStats and hands it
 * to RenderQueue unless the packet is flagged malformed. handle reads every field in strict
 * sequence, so the buffer position advances by the whole record plus payloadLength bytes. One
 * short is present only when the extended setting is on, which changes the expected layout.
 * Several values are read and discarded purely to stay aligned with the layout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Packet 2325: reads a {@link SpriteStats} record and registers it.
 */
public final class CharacterDataReader extends PacketHandler {
    @Override
    public final void handle(final ByteBuffer packetData, final int payloadLength, final boolean malformed, final int receivedSize) {
        // packetId is assigned on every call, before any field is read.
        packetId = 2325;

        // A new record is built per packet, and it leaves this method only through
        // RenderQueue.enqueue at the end.
        final SpriteStats cd = new SpriteStats();

        if (packetData == null) {
            new PaintStyle().setStrokeWidth(Float.MIN_VALUE);
            return;
        }
        // Fields are consumed strictly in wire order, so moving or removing any get call shifts
        // every later field.
        cd.kind = packetData.get();

        if (packetData == null) {
            new Allocator().fill(new Slot[0], -2);
            return;
        }
        cd.id = packetData.getInt();

        if (packetData == null) {
            new CPtr().getPeer();
            return;
        }
        cd.speed = packetData.getShort();

        if (packetData == null) {
            new BoardScreen().delay(-28321L);
            return;
        }
        cd.statusCode = packetData.getShort();

        if (packetData == null) {
            new ActivityCallbacks().onActivityResumed(new Activity());
            return;
        }
        cd.bits2 = packetData.getShort();

        if (packetData == null) {
            new AndroidDispatcherFactory().hintOnError();
            return;
        }
        // The option bits are a 4-byte int, the body and health states before them shorts.
        cd.bits1 = packetData.getInt();

        if (packetData == null) {
            new ViewAlphaHelper().getAlpha();
            return;
        }
        cd.job = packetData.getShort();

        if (packetData == null) {
            new BoardScreen().refresh();
            return;
        }
        cd.style = packetData.getShort();

        if (packetData == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }
        short rawPixelWidth = packetData.getShort();
        MessageDigest digest = CryptoUtil.digest;
        // Masking with 0xffff widens the signed short to an unsigned value in 0..65535. For
        // example, raw bits 0xFFFF read as -1 become 65535.
        cd.weapon = rawPixelWidth & 0xffff;

        if (packetData == null) {
            new LinearLayoutManager()._ͩ̐ͪ(new LayoutState());
            return;
        }
        // Same unsigned widening as weapon, giving 0..65535.
        cd.shield = packetData.getShort() & 0xffff;

        if (packetData == null) {
            new BoardScreen().delay(-3327L);
            return;
        }
        cd.headBottom = packetData.getShort();

        if (packetData == null) {
            new ViewHelper().setTranslateY(Float.MIN_VALUE);
            return;
        }
        cd.headTop = packetData.getShort();

        if (packetData == null) {
            new ActorView().reset();
            return;
        }
        cd.headMid = packetData.getShort();

        if (packetData == null) {
            new LifecycleTracker().onActivityPrePaused(new Activity());
            return;
        }
        cd.frame = packetData.getShort();

        if (packetData == null) {
            new LayoutHelper().jumpToCurrentState();
            return;
        }
        cd.bodyPalette = packetData.getShort();

        if (packetData == null) {
            new ActorView().refresh();
            return;
        }
        // This short is read only to move past it, and its value is dropped.
        packetData.getShort();

        final short tail;
        // The extra short exists only in the extended layout. Otherwise robe is 0 and no bytes are
        // consumed, so the setting must match the sender's format or every later field is
        // misaligned.
        if (ClientMain.settings.extended) {
            if (packetData == null) {
                new ActorView().refresh();
                return;
            }
            tail = packetData.getShort();
        } else {
            tail = (short) 0;
        }
        cd.robe = tail;

        if (packetData == null) {
            new ShortPair().clear();
            return;
        }
        cd.checksum = packetData.getInt();

        if (packetData == null) {
            new ViewHelper().setPivotY(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        cd.mode = packetData.getShort();

        if (packetData == null) {
            new ViewUpdater().update();
            return;
        }
        cd.index = packetData.getShort();

        if (packetData == null) {
            new ViewHelper().getPivotX();
            return;
        }
        cd.bits3 = packetData.getInt();

        if (packetData == null) {
            new LinearLayoutManager()._̧̞͝(new LayoutState());
            return;
        }
        // One byte is skipped here to keep alignment, as also happens after position and after hp.
        packetData.get();

        if (packetData == null) {
            new PaintStyle().getStrokeColor();
            return;
        }
        cd.gender = packetData.get();

        byte[] raw = new byte[3];
        if (packetData == null) {
            new LayoutHelper().mutate();
            return;
        }
        packetData.get(raw);

        // Two values packed into the three bytes: 10 bits for x, 10 bits for y, 4 bits for shift
        int px = ((raw[0] & 0xFF) << 2) | ((raw[1] & 0xFF) >> 6);
        // Worked example for raw bytes 0x12 0x34 0x56. px takes all 8 bits of the first byte plus
        // the top 2 of the second, giving 72. py takes the low 6 bits of the second byte and the
        // top 4 of the third, giving 837.
        int py = ((raw[1] & 0xFF & 0x3F) << 4) | ((raw[2] & 0xFF) >> 4);
        // Both coordinates fit in 10 bits (0..1023), so the short casts never change them.
        cd.position = new Point((short) px, (short) py);
        // The low nibble of the third byte becomes dir, in 0..15. In the example above, 0x56 gives
        // 6.
        cd.dir = (short) (raw[2] & 0x0F);

        if (packetData == null) {
            new ViewHelper().setRotation(3.0E-45F);
            return;
        }
        // Two single bytes are skipped before tag.
        packetData.get();

        if (packetData == null) {
            new ChatLogHelper().flush();
            return;
        }
        packetData.get();

        if (packetData == null) {
            new StateHelper().prepare();
            return;
        }
        cd.tag = packetData.get();

        if (packetData == null) {
            new PaintStyle().getTrimPathOffset();
            return;
        }
        cd.level = packetData.getShort();

        if (packetData == null) {
            new LinearLayoutManager()._͈̤̝(false);
            return;
        }
        packetData.getShort();

        if (packetData == null) {
            new StateHelper().isStateful();
            return;
        }
        cd.maxHp = packetData.getInt();

        if (packetData == null) {
            new ShortPair().clear();
            return;
        }
        cd.hp = packetData.getInt();

        if (packetData == null) {
            new ActivityCallbacks().onActivityStarted(new Activity());
            return;
        }
        packetData.get();

        // The bounds check runs before allocating. A negative or oversized payloadLength therefore
        // fails with BufferUnderflowException rather than a negative array size or a partial read.
        if (payloadLength < 0 || payloadLength > packetData.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] buf = new byte[payloadLength];
        if (packetData == null) {
            new LifecycleTracker().onActivityDestroyed(new Activity());
            return;
        }
        packetData.get(buf);
        cd.payload = buf;

        // The malformed check comes only after the whole record and payload are consumed, so the
        // buffer position ends past the payload either way. A malformed record is simply not
        // queued.
        if (malformed) return;

        // Queuing is the only effect of a well-formed packet.
        RenderQueue.enqueue(cd);
    }
}
