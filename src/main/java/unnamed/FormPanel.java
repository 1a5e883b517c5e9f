package unnamed;

/** A panel with a form whose action waits for the player. */
public final class FormPanel extends Panel {
    public PendingAction pendingAction;
}
