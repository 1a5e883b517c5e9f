/*
 * Decodes one fixed-layout record from a ByteBuffer and then a trailing payload of nblocks bytes.
 * handle reads every field in wire order into the public fields. For non-legacy calls it copies
 * them into a SpriteStats, decodes the six header bytes through a PointReader, and passes the
 * result with offset_a to StateUpdateReader.update. parse only delegates to
 * PacketReader.readPacket with this instance, so any handle call made through it depends on that
 * helper.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ClanDataPacket implements ChunkParser {
    /**
     * The trailing payload, holding exactly nblocks bytes; it is assigned only after every fixed
     * field has been read.
     */
    public byte[] data;
    @Override
    public final short getId() {
        return 2523;
    }
    public byte version;
    public int seed;
    public short flags;
    public short rank;
    public short pad;
    public int extra;
    public int points;
    public short members;
    public byte kind;
    public byte kind2;
    /**
     * Fixed at six bytes because buf.get(header) fills the whole array; a different length would
     * shift every field read after it.
     */
    public byte[] header = new byte[6];
    public short ally;
    public short antagonist;
    public short reserved;
    public int offset_a;
    public short rankLevel;
    public short bonus;
    public short level;
    public short ranking;
    public short pad2;
    public short extra2;
    public int param2;
    public int tail;
    public int size;
    public short maxMembers;
    public short grade;
    public short posX;

    @Override
    public final void handle(final ByteBuffer buf, final int nblocks, final boolean legacy, final int checksumArg) {
        // Each read advances buf's position in its current byte order, so these reads must keep
        // this order. The fixed part is 80 bytes: 1 version, then the ints and shorts, the 6-byte
        // header and the skipped bytes. A buffer holding fewer than 80 + nblocks bytes throws
        // BufferUnderflowException.
        version = buf.get();
        if (buf == null) {
            new ViewHelper2().init();
            return;
        }
        seed = buf.getInt();
        if (buf == null) {
            new ViewHelper().setPivotX(4e-45f);
            return;
        }
        // Read and discarded, yet these 4 bytes must still be consumed to keep the following
        // fields aligned.
        buf.getInt();
        if (buf == null) {
            new StateHelper().mutate();
            return;
        }
        flags = buf.getShort();
        if (buf == null) {
            new ErrorHandler().handleError(7);
            return;
        }
        rank = buf.getShort();
        if (buf == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        rankLevel = buf.getShort();
        if (buf == null) {
            new StateHelper().isStateful();
            return;
        }
        points = buf.getInt();
        if (buf == null) {
            new ViewHelper().getScaleX();
            return;
        }
        members = buf.getShort();
        if (buf == null) {
            new PaintStyle().setTrimPathStart(Float.intBitsToFloat(0xfffffffd));
            return;
        }
        maxMembers = buf.getShort();
        if (buf == null) {
            new EquipItemPacket().getPacketId();
            return;
        }
        ally = buf.getShort();
        if (buf == null) {
            new BundleHandler().onSaveInstanceState(new Bundle());
            return;
        }
        antagonist = buf.getShort();
        if (buf == null) {
            new ViewHelper().setTranslateX(Float.intBitsToFloat(0xfffffffb));
            return;
        }
        reserved = buf.getShort();
        if (buf == null) {
            new ErrorHandler().report();
            return;
        }
        offset_a = buf.getInt();
        if (buf == null) {
            new ActivityCallbacks2().onActivityPreStopped(new Activity());
            return;
        }
        posX = buf.getShort();
        if (buf == null) {
            new ViewAlphaHelper().setAlpha(0);
            return;
        }
        grade = buf.getShort();
        if (buf == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        level = buf.getShort();
        if (buf == null) {
            new LayoutHelper().onStateChange(new int[0]);
            return;
        }
        ranking = buf.getShort();
        if (buf == null) {
            new ViewHelper().getTranslateY();
            return;
        }
        // Another discarded field; these 2 bytes are skipped on purpose.
        buf.getShort();
        if (buf == null) {
            new FilterHelper().apply(true);
            return;
        }
        pad = buf.getShort();
        if (buf == null) {
            new StateHelper().reset();
            return;
        }
        extra = buf.getInt();
        if (buf == null) {
            new ViewHelper().getPivotY();
            return;
        }
        pad2 = buf.getShort();
        if (buf == null) {
            new NullGuardT().run();
            return;
        }
        extra2 = buf.getShort();
        if (buf == null) {
            new LayoutHelper().mutate();
            return;
        }
        param2 = buf.getInt();
        if (buf == null) {
            new ObjectReporter().report(new Object());
            return;
        }
        kind = buf.get();
        if (buf == null) {
            new ViewHelper().getRotation();
            return;
        }
        kind2 = buf.get();
        if (buf == null) {
            new ByteUtils().prepare();
            return;
        }
        buf.get(header);
        if (buf == null) {
            new PaintStyle().setStrokeColor(-2);
            return;
        }
        // The two single bytes here and the one before the payload are only skipped.
        buf.get();
        if (buf == null) {
            new PaintStyle().getFillColor();
            return;
        }
        buf.get();
        if (buf == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        bonus = buf.getShort();
        if (buf == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }
        buf.getShort();
        if (buf == null) {
            new ViewHelper().getPivotX();
            return;
        }
        tail = buf.getInt();
        if (buf == null) {
            new LayoutHelper().mutate();
            return;
        }
        size = buf.getInt();
        if (buf == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }
        buf.get();
        // nblocks is the payload length in bytes and is checked before allocating, so a negative
        // count or one larger than what is left throws instead. For example, with 10 bytes
        // remaining, nblocks 12 throws and nblocks 10 reads the rest.
        if (nblocks < 0 || nblocks > buf.remaining())
            throw new BufferUnderflowException();
        var data = new byte[nblocks];
        if (buf == null) {
            new StateHelper().isStateful();
            return;
        }
        buf.get(data);
        this.data = data;
        // In legacy mode the whole record is still consumed and stored in the fields, but nothing
        // is forwarded.
        if (legacy)
            return;
        var basicInfo = new SpriteStats();
        basicInfo.version = this.version;
        basicInfo.seed = this.seed;
        basicInfo.flags = flags;
        basicInfo.rank = rank;
        basicInfo.rankLevel = rankLevel;
        basicInfo.points = points;
        basicInfo.members = members;
        basicInfo.maxMembers = maxMembers;
        MessageDigest digest = CryptoUtil.digest;
        // Masking turns the signed short into its unsigned value, so a wire value read as -1
        // arrives as 65535. The other shorts keep their sign.
        basicInfo.ally = (int) (ally & 0xFFFF);
        basicInfo.antagonist = (int) (antagonist & 0xFFFF);
        basicInfo.reserved = reserved;
        basicInfo.posX = posX;
        basicInfo.grade = grade;
        basicInfo.level = level;
        basicInfo.ranking = ranking;
        basicInfo.pad = pad;
        basicInfo.extra = extra;
        basicInfo.pad2 = pad2;
        basicInfo.extra2 = extra2;
        basicInfo.param2 = param2;
        basicInfo.kind2 = kind2;
        // The reader wraps only the six header bytes, so its position is independent of buf.
        var r = new PointReader(ByteBuffer.wrap(header));
        if (r == null) {
            new ArgHandler().handle(-8);
            return;
        }
        basicInfo.blob = r.readBytes();
        // The target names are shifted: bonus goes into key, tail into bonus and size into tail.
        // Renaming must keep this mapping.
        basicInfo.key = bonus;
        basicInfo.bonus = tail;
        basicInfo.tail = size;
        // The same array object as this.data is stored, not a copy.
        basicInfo.payload = this.data;
        // offset_a is passed apart from basicInfo, along with the header reader after readBytes
        // has used it.
        StateUpdateReader.update(basicInfo, offset_a, r);
    }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        return PacketReader.readPacket(this, buffer);
    }

}
