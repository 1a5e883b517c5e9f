package unnamed;

/** The HUD's map window. */
public final class MapPanel extends Panel {
}
