package unnamed;

/** The screens a session can be on. */
public enum ScreenType {
    LOGIN, CHAR_SELECT, LOADING, MAP
}
