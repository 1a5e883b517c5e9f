package unnamed;

/** The HUD's emotion window. */
public final class EmotionPanel extends Panel {
}
