package unnamed;

/** The panel of a server (NPC) dialog. */
public final class ServerPanel extends Panel {
}
