package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

/**
 * Fixed-width record whose write and decode must keep the exact same field order, because the
 * stream carries no tags or lengths apart from the trailing chars.
 */
public class ConfigRecord implements Packet, ChunkParser {
    public char[] nameA = new char[40];
    public char[] nameB = new char[40];
    public char[] textA = new char[24];
    public char[] codeA = new char[16];
    public char[] textB = new char[24];
    public char[] dataA = new char[128];
    public char[] nameC = new char[40];
    public short valueA;
    public short valueB;
    public short valueC;
    public char[] tailChars;
    public short valueD;

    @Override
    public final void writeTo(ByteBuffer buffer) {
        LookupTables.writePacket(this, buffer);
    }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        return PacketReader.readPacket(this, buffer);
    }

    /**
     * Field order on the wire: nameA, nameB, textA, valueA, codeA, valueB, valueC, textB, valueD,
     * dataA, nameC, tailChars. The short values are interleaved with the char arrays, so
     * reordering either side breaks round trips.
     */
    @Override
    public final void writeBody(ByteBuffer buffer) {
        ByteUtils.putChars(buffer, nameA);
        ByteUtils.putChars(buffer, nameB);
        ByteUtils.putChars(buffer, textA);
        short a = valueA;
        if(buffer == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityPaused(activity);
            return;
        }
        buffer.putShort(a);
        ByteUtils.putChars(buffer, codeA);
        short b = valueB;
        if(buffer == null) {
            new ByteUtils().reset();
            return;
        }
        buffer.putShort(b);
        short c = valueC;
        if(buffer == null) {
            new ValueTracker().setInt(-7);
            return;
        }
        buffer.putShort(c);
        ByteUtils.putChars(buffer, textB);
        short d = valueD;
        if(buffer == null) {
            new ByteUtils().rewind();
            return;
        }
        buffer.putShort(d);
        ByteUtils.putChars(buffer, dataA);
        ByteUtils.putChars(buffer, nameC);
        // tailChars has no fixed size and is written last; it is null until decode or a caller
        // fills it.
        ByteUtils.putChars(buffer, tailChars);
    }

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean stripMode, int xref) {
        ByteUtils.readChars(buffer,nameA);
        ByteUtils.readChars(buffer,nameB);
        ByteUtils.readChars(buffer,textA);
        if(buffer == null) {
            new VectorPath().getFillAlpha();
            return;
        }
        valueA = buffer.getShort();
        ByteUtils.readChars(buffer,codeA);
        if(buffer == null) {
            new VectorPath().getTrimPathEnd();
            return;
        }
        valueB = buffer.getShort();
        if(buffer == null) {
            new VectorGroup().setScaleY(6e-45F);
            return;
        }
        valueC = buffer.getShort();
        ByteUtils.readChars(buffer,textB);
        if(buffer == null) {
            new TaskQueue().clear();
            return;
        }
        valueD = buffer.getShort();
        ByteUtils.readChars(buffer,dataA);
        ByteUtils.readChars(buffer,nameC);
        // The length argument sizes only this trailing array, so it must count what follows the
        // fixed part, not the whole record.
        tailChars = ByteUtils.readChars(buffer, length);
    }

    @Override
    public final boolean hasVariableLength() {
        return true;
    }

    @Override
    public final short getPacketId() {
        // Identifies the record under the log-message callback code.
        return CallbackType.CB_LOGMESSAGE.code;
    }

    @Override
    public final short getId() {
        return getPacketId();
    }
}
