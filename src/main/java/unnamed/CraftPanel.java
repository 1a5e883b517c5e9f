package unnamed;

/** The HUD's craft window. */
public final class CraftPanel extends Panel {
}
