package unnamed;

/** The HUD's pvp window. */
public final class PvpPanel extends Panel {
}
