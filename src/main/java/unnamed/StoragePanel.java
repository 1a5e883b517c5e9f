package unnamed;

/** The HUD's storage window. */
public final class StoragePanel extends Panel {
}
