package unnamed;

import java.nio.ByteBuffer;

/** 0x09A8 reason, the bank's zeny, the zeny carried: the deposit's answer, of the withdrawal's (0x09AA) form, shown as it is. */
public final class BankHandler extends PacketHandler {
    public final RankingPacketHandler withdrawal = new RankingPacketHandler(5);

    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        withdrawal.handle(buf, length, skip, packetLength);
        packetId = 2472;
    }
}
