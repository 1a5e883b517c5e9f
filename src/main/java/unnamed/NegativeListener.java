package unnamed;

import android.content.DialogInterface;

/** Refuses a guild's alliance request (0x172: guild id, answer). */
public final class NegativeListener implements DialogInterface.OnClickListener {
    public final int guildId;

    public NegativeListener(int guildId) {
        this.guildId = guildId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClientMain.connection.send(new OutgoingPacket(guildId, false, 0));
    }
}
