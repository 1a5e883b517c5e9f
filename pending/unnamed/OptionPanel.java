package unnamed;

/** The HUD's option window. */
public final class OptionPanel extends Panel {
}
