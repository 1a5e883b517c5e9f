package unnamed;

/** The HUD's quest window. */
public final class QuestPanel extends Panel {
}
