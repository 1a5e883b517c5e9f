package unnamed;

/** The HUD's friend window. */
public final class FriendPanel extends Panel {
}
