package unnamed;

/** How a tap on the game view is read. */
public enum ClickMode {
    MODE_DEFAULT, MODE_ALT
}
