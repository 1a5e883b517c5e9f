package unnamed;

/** The HUD's status window. */
public final class StatusWindow extends Panel {
}
