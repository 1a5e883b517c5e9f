package unnamed;

/** The HUD's ranking window. */
public final class RankingPanel extends Panel {
}
