package unnamed;

/** The HUD's auction window. */
public final class AuctionPanel extends Panel {
}
