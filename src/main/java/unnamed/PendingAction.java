package unnamed;

/** An action waiting for the player's answer in a panel; cancelling tells the server. */
public final class PendingAction {
    public final int code;
    public boolean cancelled;

    public PendingAction(int code) {
        this.code = code;
    }

    public final void cancel() {
        if (!cancelled) {
            cancelled = true;
            ClientMain.session.send(new ControlPacket(code));
        }
    }
}
