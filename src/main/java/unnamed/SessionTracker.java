package unnamed;

public final class SessionTracker extends LifecycleLogger {
}
