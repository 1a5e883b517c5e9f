package unnamed;

public final class ActivityStateWatcher extends LifecycleLogger {
}
