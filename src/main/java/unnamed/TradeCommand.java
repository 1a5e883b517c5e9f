package unnamed;

/** A step of the deal (trade): 0 lock the offer, 1 cancel, 2 conclude. */
public final class TradeCommand extends BasePacket2 {
    public TradeCommand(int step) {
        packetId = (short) (step == 0 ? 0xEB : step == 1 ? 0xED : 0xEF);
    }
}
