package unnamed;

public final class LifecycleWatcher extends LifecycleLogger {
}
