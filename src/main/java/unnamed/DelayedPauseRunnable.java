package unnamed;

/**
 * Sends the app's pause and stop once no activity has been resumed or started for a while.
 */
public final class DelayedPauseRunnable implements Runnable {
    public final AppLifecycleOwner owner;

    public DelayedPauseRunnable(AppLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.resumedCounter == 0) {
            owner.isFirstResume = true;
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
        if (owner.startedCounter == 0 && owner.isFirstResume) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            owner.isFirstStart = true;
        }
    }
}
