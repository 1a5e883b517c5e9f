package unnamed;

import android.content.DialogInterface;

/** Refuses a party invitation (0x2C7: party id, answer). */
public final class NoListener implements DialogInterface.OnClickListener {
    public final int partyId;

    public NoListener(int partyId) {
        this.partyId = partyId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BasePacket2 answer = new BasePacket2();
        answer.packetId = 0x2C7;
        answer.buffer.putInt(partyId);
        answer.buffer.put((byte) 0);
        ClientMain.connection.send(answer);
    }
}
