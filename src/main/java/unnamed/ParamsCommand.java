package unnamed;

import java.nio.ByteBuffer;

public final class ParamsCommand extends PacketHandler {
    public byte byteValue1, byteValue2;
    public short shortValue1, shortValue2;
    public int intValue1, intValue2;

    @Override
    public void handle(ByteBuffer data, int unused1, boolean skip, int unused3) {
        this.packetId = 0x11f;
        this.intValue1 = data.getInt();
        this.intValue2 = data.getInt();
        this.shortValue1 = data.getShort();
        this.shortValue2 = data.getShort();
        this.byteValue1 = data.get();
        // Legacy settings replace the second byte with a four-byte field that is read and
        // discarded, leaving byteValue2 at its previous value.
        if (ClientMain.settings.legacy) {
            data.getInt();
        } else {
            this.byteValue2 = data.get();
        }
        // All fields are consumed before skipping so the buffer stays aligned.
        if (skip) return;
        MediaUtils.sendEvent(intValue1, intValue2, shortValue1, shortValue2, byteValue1, 1, byteValue2 != 0, 1);
    }
}
