package unnamed;

import java.nio.ByteBuffer;

public final class ShortIntPacket extends BasePacket2 {


    public ShortIntPacket(short first, int second) {

        if (ClientMain.settings.wideFormat) {
            Payload payload = new Payload(first, second);
            this.packetType = 2456;
            this.body.putShort(payload.first);
            this.body.putInt(payload.second);
        } else {
            ShortPair payload = new ShortPair(first, (short) second);
            this.packetType = 169;
            this.body.putShort(payload.first);
            this.body.putShort(payload.second);
        }
    }



}
