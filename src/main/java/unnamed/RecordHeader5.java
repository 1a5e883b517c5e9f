/*
 * Reads one record from a buffer in one of two layouts and supports shallow copies. The extended
 * layout is int key, short flags, int value, then a short whose low byte goes through
 * LookupTables.decode. The plain layout is int key and int value, with resolved looked up from the
 * item table by key.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RecordHeader5 implements Cloneable {
    public int key;
    public short flags;
    public int value;
    public int resolved;

    public RecordHeader5(ByteBuffer buffer, boolean extended) {
        if (extended) {
            this.key = buffer.getInt();
            this.flags = buffer.getShort();
            this.value = buffer.getInt();

            // Two bytes are consumed, but only the low byte is kept: 0x0105 becomes 5.
            byte raw = (byte) buffer.getShort();
            this.resolved = LookupTables.decode(raw);
        } else {
            this.key = buffer.getInt();
            this.value = buffer.getInt();
            SpriteBitmapLoader loader = ClientMain.spriteLoader;

            // In the plain layout, if any link in the loader chain is missing, resolved stays 0.
            // The buffer has already advanced 8 bytes, and flags is left at 0.
            if (loader == null) {
                return;
            }

            GameData data = loader.data;
            if (data == null) {
                return;
            }

            ItemSlotAdapter itemData = data.items;
            if (itemData == null) {
                return;
            }

            this.resolved = itemData.resolve(this.key);
        }
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public final RecordHeader5 copy() {
        try {
            // All fields are primitives, so the shallow copy shares nothing with the original. The
            // class implements Cloneable, so the catch block cannot be reached.
            return (RecordHeader5) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError();
        }
    }


}
