package unnamed;

/** The HUD's chat window. */
public final class ChatPanel extends Panel {
}
