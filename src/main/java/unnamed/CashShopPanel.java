package unnamed;

/** The HUD's cash shop window. */
public final class CashShopPanel extends Panel {
}
