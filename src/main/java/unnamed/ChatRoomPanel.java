package unnamed;

/** The HUD's chat room window. */
public final class ChatRoomPanel extends Panel {
}
