package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

/**
 * Decodes a fixed header, then a payload whose length comes from the caller, and unless strict is
 * set forwards the values as a SpriteStats.
 */
public final class ExtendedRecord2 implements ChunkParser {
    public int intA;
    public byte byteA;
    public short shortB;
    public short shortC;
    public int intB;
    public short shortD;
    public byte byteB;
    public short shortE;
    public short shortF;
    public short shortH;
    public int intC;
    public short shortG;
    public byte kind;
    public byte byteC;
    public int intD;
    public int intE;
    public short shortJ;
    public short shortK;
    public int intF;
    public short shortM;
    public short shortN;
    public short countA;
    public byte[] rawBytes = new byte[3];
    public short flagA;
    public short flagB;
    public short shortI;
    public short shortL;
    public byte[] payload;

    @Override
    public final void handle(ByteBuffer buf, int size, boolean strict, int origin) {
        // The order of these reads is the wire layout; unnamed reads skip bytes and must stay in
        // place to keep the later fields aligned.
        this.kind = buf.get();
        if(buf == null) {
            new ValueTracker().reset();
            return;
        }
        this.intA = buf.getInt();
        if(buf == null) {
            QueuedTask task = new QueuedTask();
            new TaskQueue().enqueue(task);
            return;
        }
        // Four bytes skipped.
        buf.getInt();
        if(buf == null) {
            new VectorPath().setStrokeWidth(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        this.shortJ = buf.getShort();
        if(buf == null) {
            new VectorPath().setTrimPathStart(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        this.shortB = buf.getShort();
        if(buf == null) {
            new AndroidDispatcherFactory().getLoadPriority();
            return;
        }
        this.shortC = buf.getShort();
        if(buf == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityStopped(activity);
            return;
        }
        this.intB = buf.getInt();
        if(buf == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityStopped(activity);
            return;
        }
        this.shortM = buf.getShort();
        if(buf == null) {
            new LinearLayoutManager()._͈̤̝(true);
            return;
        }
        this.countA = buf.getShort();
        if(buf == null) {
            new StateDrawable().refreshState();
            return;
        }
        this.shortE = buf.getShort();
        if(buf == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityStopped(activity);
            return;
        }
        this.flagA = buf.getShort();
        if(buf == null) {
            Object o = new Object();
            new ObjectList<>().add(o);
            return;
        }
        this.shortL = buf.getShort();
        if(buf == null) {
            new LinearLayoutManager()._̳̀̔();
            return;
        }
        this.shortG = buf.getShort();
        if(buf == null) {
            new VectorGroup().setScaleY(Float.MIN_VALUE);
            return;
        }
        this.shortF = buf.getShort();
        if(buf == null) {
            new TaskQueue().flush();
            return;
        }
        this.shortD = buf.getShort();
        if(buf == null) {
            new ByteUtils().clear();
            return;
        }
        this.shortK = buf.getShort();
        if(buf == null) {
            new ValueTracker().setLong(-26036L);
            return;
        }
        // Two bytes skipped.
        buf.getShort();
        if(buf == null) {
            new VectorGroup().getPivotX();
            return;
        }
        this.shortN = buf.getShort();
        if(buf == null) {
            Object o = new Object();
            new ObjectPool().release(o);
            return;
        }
        this.intE = buf.getInt();
        if(buf == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        this.flagB = buf.getShort();
        if(buf == null) {
            int[] positions = new int[1];
            LayoutInfo layoutInfo = new LayoutInfo();
            new LinearLayoutManager()._̾͋ͩ(layoutInfo, positions);
            return;
        }
        this.shortI = buf.getShort();
        if(buf == null) {
            Object o = new Object();
            new ObjectPool().release(o);
            return;
        }
        this.intC = buf.getInt();
        if(buf == null) {
            new ValueTracker().setInt(-8);
            return;
        }
        this.byteC = buf.get();
        if(buf == null) {
            new VectorGroup().setScaleX(8e-45F);
            return;
        }
        this.byteA = buf.get();
        // rawBytes holds exactly three bytes; its length sets how many are read here.
        byte[] rawBytesCopy = this.rawBytes;
        if(buf == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityStarted(activity);
            return;
        }
        buf.get(rawBytesCopy);
        if(buf == null) {
            new LinearLayoutManager()._̳̀̔();
            return;
        }
        // Two single bytes skipped.
        buf.get();
        if(buf == null) {
            LayoutInfo layoutInfo = new LayoutInfo();
            new LinearLayoutManager()._̳͎͟(layoutInfo);
            return;
        }
        buf.get();
        if(buf == null) {
            Bundle bundle = new Bundle();
            new ComponentActivity().onCreate(bundle);
            return;
        }
        this.byteB = buf.get();
        if(buf == null) {
            new FadeController().setAlpha(Float.MIN_VALUE);
            return;
        }
        this.shortH = buf.getShort();
        if(buf == null) {
            new ValueTracker().clear();
            return;
        }
        // Two bytes skipped.
        buf.getShort();
        if(buf == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCreationListener().onActivityCreated(activity, bundle);
            return;
        }
        this.intD = buf.getInt();
        if(buf == null) {
            new VectorPath().getStrokeColor();
            return;
        }
        this.intF = buf.getInt();
        if(buf == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPostStarted(activity);
            return;
        }
        // One byte skipped just before the payload.
        buf.get();
        // Checks the caller's size up front, so a negative or oversized value throws before any
        // allocation, instead of a failure partway through.
        if (size < 0 || size > buf.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] payload = new byte[size];
        if(buf == null) {
            new BufferReleaser().release();
            return;
        }
        buf.get(payload);
        this.payload = payload;
        // In strict mode only the fields are filled and nothing is sent.
        if(strict) return;
        SpriteStats ss = new SpriteStats();
        ss.kind = this.kind;
        ss.intA = this.intA;
        ss.shortJ = this.shortJ;
        ss.shortB = this.shortB;
        ss.shortC = this.shortC;
        ss.intB = this.intB;
        ss.shortM = this.shortM;
        ss.countA = this.countA;
        MessageDigest digest = CryptoUtil.digest;
        // These two are widened as unsigned, so 0xFFFF becomes 65535 rather than -1; the other
        // shorts keep their sign.
        ss.shortE = Short.toUnsignedInt(this.shortE);
        ss.flagA = Short.toUnsignedInt(this.flagA);
        ss.shortL = this.shortL;
        ss.shortG = this.shortG;
        ss.shortF = this.shortF;
        ss.shortD = this.shortD;
        ss.shortK = this.shortK;
        ss.shortN = this.shortN;
        ss.intE = this.intE;
        ss.flagB = this.flagB;
        ss.shortI = this.shortI;
        ss.intC = this.intC;
        ss.byteA = this.byteA;
        ByteBuffer byteB = ByteBuffer.wrap(this.rawBytes);
        byte[] three = new byte[3];
        if(byteB == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        byteB.get(three);
        // Three packed bytes: two 10-bit coordinates followed by a 4-bit value
        ss.position = new Point((short) ((three[0] & 0xff) << 2 | (three[1] & 0xff) >> 6),
                (short) ((three[1] & 0xff & 0x3f) << 4 | (three[2] & 0xff) >> 4));
        // The low 4 bits of the third byte. With bytes 0x12, 0x34, 0x56 the point is (72, 837) and
        // this value is 6.
        ss.dir = (short) (this.rawBytes[2] & 15);
        ss.byteB = this.byteB;
        ss.shortH = this.shortH;
        ss.intD = this.intD;
        ss.intF = this.intF;
        ss.payload = this.payload;
        // The payload array is handed over as it is, so the SpriteStats and this record point to
        // the same bytes.
        PacketSender.send(ss);
    }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        return PacketReader.readPacket(this, buffer);
    }

    @Override
    public final short getId() {
        // Fixed record code 2525.
        return 2525;
    }
}
