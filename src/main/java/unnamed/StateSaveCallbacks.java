package unnamed;

public final class StateSaveCallbacks extends LifecycleLogger {
}
