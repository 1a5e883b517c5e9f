package unnamed;

/** The HUD's pet window. */
public final class PetPanel extends Panel {
}
