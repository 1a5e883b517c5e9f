package unnamed;

public final class ActivityLifecycleTracker extends LifecycleLogger {
}
