package unnamed;

/** The HUD's inventory window. */
public final class InventoryPanel extends Panel {
}
