package unnamed;

/** A panel asking the player for a value. */
public final class InputPanel extends Panel {
    public PendingAction pendingAction;
}
