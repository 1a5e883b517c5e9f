package unnamed;

/** The HUD's skill window. */
public final class SkillPanel extends Panel {
}
