package unnamed;

/** The HUD's vending window. */
public final class VendingPanel extends Panel {
}
