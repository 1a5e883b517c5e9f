package unnamed;

/** Hears the sprite loader finish, and refreshes the form it serves (mode 3: the player's form). */
public final class ListenerWrapper implements Runnable {
    public final FormLayoutHost host;
    public final int mode;

    public ListenerWrapper(FormLayoutHost host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void run() {
        host.playerNameView.invalidate();
    }
}
