package unnamed;

import android.content.DialogInterface;

/** Refuses a trade request (0xE6: answer 4). */
public final class DeclineListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BasePacket2 answer = new BasePacket2();
        answer.packetId = 0xE6;
        answer.buffer.put((byte) 4);
        ClientMain.connection.send(answer);
    }
}
