package unnamed;

/** The HUD's achievement window. */
public final class AchievementPanel extends Panel {
}
