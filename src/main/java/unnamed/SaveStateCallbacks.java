package unnamed;

public final class SaveStateCallbacks extends LifecycleLogger {
}
