package unnamed;

public final class ActivityStopObserver extends LifecycleLogger {
}
