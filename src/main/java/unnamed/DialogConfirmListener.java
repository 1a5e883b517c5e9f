package unnamed;

import android.content.DialogInterface;

/** Accepts a trade request (0xE6: answer 3). */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BasePacket2 answer = new BasePacket2();
        answer.packetId = 0xE6;
        answer.buffer.put((byte) 3);
        ClientMain.connection.send(answer);
    }
}
