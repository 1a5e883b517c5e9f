package unnamed;

/** The HUD's homunculus window. */
public final class HomunculusPanel extends Panel {
}
