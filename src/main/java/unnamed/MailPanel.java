package unnamed;

/** The HUD's mail window. */
public final class MailPanel extends Panel {
}
