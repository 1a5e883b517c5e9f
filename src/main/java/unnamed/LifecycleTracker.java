package unnamed;

public final class LifecycleTracker extends LifecycleLogger {
}
