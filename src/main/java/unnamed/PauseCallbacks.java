package unnamed;

public final class PauseCallbacks extends LifecycleLogger {
}
