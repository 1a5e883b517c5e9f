package unnamed;

/** The HUD's card window. */
public final class CardPanel extends Panel {
}
