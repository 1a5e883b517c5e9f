package unnamed;

import android.content.DialogInterface;

/** Accepts a guild's alliance request (0x172: guild id, answer). */
public final class PositiveListener implements DialogInterface.OnClickListener {
    public final int guildId;

    public PositiveListener(int guildId) {
        this.guildId = guildId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClientMain.connection.send(new OutgoingPacket(guildId, true, 0));
    }
}
