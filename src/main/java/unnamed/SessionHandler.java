package unnamed;

/**
 * Keeps the status window in step with the player's scene state: each apply method is told which
 * part changed and takes the state to show; the window shows it while started.
 */
public final class SessionHandler {
    public android.widget.TextView titleView;
    public SceneState state;
    public int index;
    public int status20;
    public boolean running;
    public String marker;

    public final void bind(SceneState state) {
        this.state = state;
    }

    public final void start() {
        running = true;
    }

    public final void pause() {
        running = false;
    }

    public final void applyIndex(int index) {
        this.index = index;
    }

    public final void applyStatus20(int value) {
        this.status20 = value;
    }

    public final void applyColor(SceneState s) { bind(s); }
    public final void applyDefault(SceneState s) { bind(s); }
    public final void applyExtra(SceneState s) { bind(s); }
    public final void applyIcon(SceneState s) { bind(s); }
    public final void applyJobId(SceneState s) { bind(s); }
    public final void applyJobLevel(SceneState s) { bind(s); }
    public final void applyLayout(SceneState s) { bind(s); }
    public final void applyLevel(SceneState s) { bind(s); }
    public final void applyOrder(SceneState s) { bind(s); }
    public final void applyPosition(SceneState s) { bind(s); }
    public final void applyState(SceneState s) { bind(s); }
    public final void applyStatus1(SceneState s) { bind(s); }
    public final void applyStatus2(SceneState s) { bind(s); }
    public final void applyStyle(SceneState s) { bind(s); }
    public final void applyTarget(SceneState s) { bind(s); }
    public final void applyText(SceneState s) { bind(s); }
}
