package unnamed;

/** The HUD's buying store window. */
public final class BuyingStorePanel extends Panel {
}
