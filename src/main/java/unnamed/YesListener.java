package unnamed;

import android.content.DialogInterface;

/** Accepts a party invitation (0x2C7: party id, answer). */
public final class YesListener implements DialogInterface.OnClickListener {
    public final int partyId;

    public YesListener(int partyId) {
        this.partyId = partyId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BasePacket2 answer = new BasePacket2();
        answer.packetId = 0x2C7;
        answer.buffer.putInt(partyId);
        answer.buffer.put((byte) 1);
        ClientMain.connection.send(answer);
    }
}
