package unnamed;

/** The HUD's keyboard window. */
public final class KeyboardPanel extends Panel {
}
