package unnamed;

/** The HUD's party window. */
public final class PartyPanel extends Panel {
}
