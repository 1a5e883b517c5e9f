package unnamed;

public final class SaveStateListener extends LifecycleLogger {
}
