package unnamed;

/** The HUD's book window. */
public final class BookPanel extends Panel {
}
