package unnamed;

/** State of the session's connection: which screen it serves, its login token and its pending prompt. */
public final class SessionState {
    public ScreenType screen;
    public ConnectionType type;
    public byte[] token;
    public PromptView pendingPrompt;

    public final void clear() {
        screen = null;
        type = null;
        token = null;
        pendingPrompt = null;
    }
}
