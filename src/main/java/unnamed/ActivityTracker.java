package unnamed;

public final class ActivityTracker extends LifecycleLogger {
}
