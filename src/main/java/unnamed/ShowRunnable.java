package unnamed;

/** Shows a hotkey (posted to the task queue; setVisible changes its views on the main thread). */
public final class ShowRunnable implements Runnable {
    public final HotkeyItem hotkey;

    public ShowRunnable(HotkeyItem hotkey) {
        this.hotkey = hotkey;
    }

    @Override
    public void run() {
        hotkey.setVisible(true);
    }
}
