package unnamed;

/** A panel showing the scene state of the player. */
public final class SessionPanel {
    public SceneState state;

    public final void sync(SceneState state) {
        this.state = state;
    }
}
