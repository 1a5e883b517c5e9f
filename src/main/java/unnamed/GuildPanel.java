package unnamed;

/** The HUD's guild window. */
public final class GuildPanel extends Panel {
}
