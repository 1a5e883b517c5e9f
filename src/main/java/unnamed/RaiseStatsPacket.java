/*
 * Reads a stat-raise reply and, on success, applies the raised amount to the stat through
 * StatusPacketHandler.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RaiseStatsPacket extends PacketHandler
{
    public short statId;
    public byte status;

    @Override
    public void handle(ByteBuffer r, int packetLength, boolean decrypted, int startPos)
    {
        packetId = 0x00BC;
        if (r == null) return;
        // Fields are read in wire order: short stat id, status byte, amount byte. All three are
        // consumed even when nothing is applied.
        statId = r.getShort();
        if (r == null) return;
        status = r.get();
        if (r == null) return;
        byte amount = r.get();

        // When decrypted is true, the packet is only consumed.
        if (decrypted) return;

        if (status == 0)
        {
            ChatLog console = ClientMain.activity.hud.chatLog;
            if (console == null) return;
            console.print("Failed to raise stats.", 0x00FF0000);
            return;
        }

        short statId = this.statId;
        // The mask makes the byte unsigned: 0xFF becomes 255, not -1.
        int amountRaised = amount & 0x000000FF;
        MessageDigest digest = CryptoUtil.digest;
        StatusPacketHandler.applyStatus(this, statId, amountRaised);

    }
}
