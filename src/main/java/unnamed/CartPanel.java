package unnamed;

/** The HUD's cart window. */
public final class CartPanel extends Panel {
}
