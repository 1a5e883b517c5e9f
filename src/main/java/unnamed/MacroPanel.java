package unnamed;

/** The HUD's macro window. */
public final class MacroPanel extends Panel {
}
