package unnamed;

/** The hotkey whose size is being changed. */
public final class ResizeSource {
    public HotkeyItem item;
}
