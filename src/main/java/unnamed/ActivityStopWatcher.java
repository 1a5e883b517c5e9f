package unnamed;

public final class ActivityStopWatcher extends LifecycleLogger {
}
