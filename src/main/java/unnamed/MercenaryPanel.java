package unnamed;

/** The HUD's mercenary window. */
public final class MercenaryPanel extends Panel {
}
