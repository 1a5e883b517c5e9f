package unnamed;

/** The HUD's tutorial window. */
public final class TutorialPanel extends Panel {
}
