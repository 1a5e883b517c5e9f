package unnamed;

/**
 * Creates the app's lifecycle when the first activity comes.
 */
public final class InitializationRunnable implements Runnable {
    public final AppLifecycleOwner owner;

    public InitializationRunnable(AppLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.registry.state == LifecycleState.INITIALIZED) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        }
    }
}
