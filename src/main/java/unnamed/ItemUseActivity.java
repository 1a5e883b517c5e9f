package unnamed;

/** HUD part made at startup (step 4) and kept on the HUD; nothing of it is used yet. */
public final class ItemUseActivity {
}
