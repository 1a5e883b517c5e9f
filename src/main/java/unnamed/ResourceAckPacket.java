/*
 * Variable-length packet identified by the BC_RESOURCEACK2 code, whose body is an int derived from
 * type, three longs and a char array. Serialising the whole packet goes through
 * LookupTables.encode, parsing through PacketReader.readPacket, and getId reports the same id as
 * getPacketId.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public abstract class ResourceAckPacket implements Packet, ChunkParser {

    public long first;
    public long second;
    public long third;
    public char[] data;
    public int type;

    @Override
    public final void writeBody(ByteBuffer buffer) {
        int size = ArrayFactory.ordinal(type);
        if (buffer == null) {
            Bundle bundle = new Bundle();
            new SetupActivity().onCreate(bundle);
            return;
        } else {
            buffer.putInt(size);

            long first1 = first;
            if (buffer == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new SaveStateCallbacks().onActivitySaveInstanceState(activity, bundle);
                return;
            } else {
                buffer.putLong(first1);

                long second1 = second;
                if (buffer == null) {
                    new LayoutHelper().jumpToCurrentState();
                    return;
                } else {
                    buffer.putLong(second1);

                    long third1 = third;
                    if (buffer == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks().onActivityDestroyed(activity);
                        return;
                    } else {
                        buffer.putLong(third1);
                        char[] data1 = this.data;
                        ByteUtils.writeChars(buffer, data1);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final boolean hasVariableLength() {
        return true;
    }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        return PacketReader.readPacket(this, buffer);
    }

    @Override
    public final short getPacketId() {
        return CallbackType.BC_RESOURCEACK2.code;
    }

    @Override
    public final void writeTo(ByteBuffer buffer) {
        LookupTables.encode(this, buffer);
    }

    @Override
    public final short getId() {
        return getPacketId();
    }
}
