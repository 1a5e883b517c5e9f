package unnamed;

/** Loader task that, once the queue reaches it, has the activity register its layouts (startup step 3). */
public final class GameActivityHolder implements Runnable {
    public final GameActivity activity;

    public GameActivityHolder(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.post(StartupStepTask.STEP_3);
    }
}
