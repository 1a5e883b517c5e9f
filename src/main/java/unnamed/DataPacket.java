/*
 * Outgoing packet 2723 carrying an id, a data value and a one-byte flag. writeBody emits a short
 * id, then data as an int when settings.wideIds is on or as a truncated short otherwise, then the
 * flag byte. writeTo passes the packet and buffer to LookupTables.encode. The body size therefore
 * depends on a global setting rather than on the packet itself.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class DataPacket implements Packet {
    public short id;
    public int data;
    public byte counted;

    public DataPacket(short id, int data, boolean counted) {
        // The stored id is the given id plus 2, so 10 becomes 12; the short cast wraps, turning
        // 32767 into -32767.
        this.id = (short) (id + 2);
        this.data = data;
        // Stored as a byte so the body writes exactly one byte for it.
        this.counted = counted ? (byte) 1 : (byte) 0;
    }

    @Override
    public final void writeBody(ByteBuffer buffer) {
        short nn = this.id;

        if (buffer == null) {
            LayoutHelper2 helper = new LayoutHelper2();
            new LinearLayoutManager()._̳͎͟(helper);
            return;
        }
        buffer.putShort(nn);
        // The body is 2+4+1 = 7 bytes when wide and 2+2+1 = 5 bytes otherwise.
        if (ClientMain.settings.wideIds) {
            int n = this.data;
            if (buffer == null) {
                new ViewHelper().getPivotY();
                return;
            }
            buffer.putInt(n);
        } else
            {
            // Narrow mode keeps only the low 16 bits: 70000 is sent as 4464.
            short n = (short) this.data;
            if (buffer == null) {

                DataRequest request = new DataRequest();
                ErrorHandler handler = new ErrorHandler();
                handler.handle(request);
                return;
            }
            buffer.putShort(n);
        }
        byte b = this.counted;
        if (buffer == null) {
            new ErrorHandler().fail();
            return;
        }
        buffer.put(b);
    }

    @Override
    public final short getPacketId() {
        return 2723;
    }

    @Override
    public final boolean hasVariableLength() {
        // Fixed length: for a given wideIds setting, the body size never varies.
        return false;
    }


    @Override
    public final void writeTo(ByteBuffer buffer) {
        LookupTables.encode(this, buffer);
    }


}
