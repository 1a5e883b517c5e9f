package unnamed;

/** The HUD's teleport window. */
public final class TeleportPanel extends Panel {
}
