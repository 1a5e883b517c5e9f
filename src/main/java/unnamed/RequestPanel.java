package unnamed;

/** The panel of a request from another player (party, guild, deal invitations). */
public final class RequestPanel extends Panel {
}
