package unnamed;

/** The HUD's equipment window. */
public final class EquipmentPanel extends Panel {
}
