package unnamed;

/** Shows a hotkey (posted to run once its views are laid out). */
public final class ShowRunnable implements Runnable {
    public final HotkeyItem hotkey;

    public ShowRunnable(HotkeyItem hotkey) {
        this.hotkey = hotkey;
    }

    @Override
    public void run() {
        hotkey.show();
    }
}
