package unnamed;

/** After the char server deleted a character of the old select screen: its place is emptied and the places drawn again. */
public final class SlotDeleteListener implements Runnable {
    public final CharacterSelectScreen screen;
    public final FrameAnimationState state;
    public final boolean safeDeletion;
    public final int position;

    public SlotDeleteListener(CharacterSelectScreen screen, FrameAnimationState state, boolean safeDeletion, int position) {
        this.screen = screen;
        this.state = state;
        this.safeDeletion = safeDeletion;
        this.position = position;
    }

    @Override
    public final void run() {
        ClientMain.activity.post(() -> {
            if (state != null) {
                state.entry = null;
            }
            screen.refreshSlots();
        });
    }
}
