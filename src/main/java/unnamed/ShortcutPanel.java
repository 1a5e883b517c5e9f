package unnamed;

/** The HUD's shortcut window. */
public final class ShortcutPanel extends Panel {
}
