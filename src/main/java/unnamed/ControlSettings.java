package unnamed;

/** The player's control settings (mode 3: arrow keys walk). */
public final class ControlSettings {
    public int mode;
}
