package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * One class for two packet kinds, chosen by the constructor through mode.
 */
public class ByteBufferPacket implements Packet, ChunkParser {
    // 0: version info packet, otherwise a fixed 24 byte payload
    public final int mode;
    public int value;
    public byte[] data;

    /**
     * The 24 byte buffer is refilled in place by readBody, so its length fixes how many bytes are
     * read.
     */
    public ByteBufferPacket(){
        this.mode = 1;
        this.data = new byte[24];
    }

    /**
     * id and name are not used; value and data get fixed contents.
     */
    public ByteBufferPacket(int id, String name){
        this.mode = 0;
        this.value = 373;
        this.data = CryptoUtil.encodeBytes("373", 2, true);
    }

    @Override
    public void handle(ByteBuffer buf, int size, boolean isFlag, int rawLen) {
        // Both branches read a 4 byte int before any payload bytes.
        switch (mode) {
            case 0: {
                value = buf.getInt();
                // Checked after the int is consumed, so size is compared with what is left past
                // it.
                if (size > buf.remaining()) {
                    throw new BufferUnderflowException();
                }
                byte[] bytes = new byte[size];
                if (buf == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivityDestroyed(activity);
                    return;
                }
                buf.get(bytes);
                this.data = bytes;
                return;
            }
            default: {
                value = buf.getInt();
                byte[] bytes = this.data;
                if (buf == null) {
                    new ViewHelper().setTranslateY(1e-44F);
                    return;
                }
                // Fills the existing array, throwing BufferUnderflowException when fewer than
                // data.length bytes remain.
                buf.get(bytes);
                return;
            }
        }
    }

    @Override
    public final void writeBody(ByteBuffer buf) {
        if (buf == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }
        // Same layout readBody expects: the int, then the data bytes.
        buf.putInt(this.value);
        if (buf == null) {
            LayoutArgs args = new LayoutArgs();
            new LinearLayoutManager()._̳͎͟(args);
            return;
        }
        buf.put(this.data);
    }

    @Override
    public final boolean hasVariableLength() {
        return true;
    }

    @Override
    public final Packet3 parse(ByteBuffer buf) {
        return PacketReader.readPacket(this, buf);
    }

    /**
     * Mode 0 reports the version info code; every other mode reports 404.
     */
    @Override
    public final short getId() {
        switch (mode) {
            case 0:
                return CallbackType.CB_VERSIONINFO.code;
            default:
                return 404;
        }
    }

    @Override
    public final void writeTo(ByteBuffer buf) {
        LookupTables.writePacket(this, buf);
    }

    @Override
    public final short getPacketId() {
        return getId();
    }
}
