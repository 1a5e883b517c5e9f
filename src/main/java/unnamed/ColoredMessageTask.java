package unnamed;

/** Shows a message (an error of a data file) on the HUD in red. */
public final class ColoredMessageTask implements Runnable {
    public final ByteHelper source;
    public final String message;

    public ColoredMessageTask(ByteHelper source, String message) {
        this.source = source;
        this.message = message;
    }

    @Override
    public void run() {
        ClientMain.activity.hud.showNotice(message, 0xff0000);
    }
}
