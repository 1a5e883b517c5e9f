package unnamed;

public final class ActivityStartWatcher extends LifecycleLogger {
}
