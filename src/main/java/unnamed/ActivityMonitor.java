package unnamed;

public final class ActivityMonitor extends LifecycleLogger {
}
