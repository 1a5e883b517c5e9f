package unnamed;

public final class PauseTracker extends LifecycleLogger {
}
