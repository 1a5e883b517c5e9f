package unnamed;

public final class ActivityStopCallbacks extends LifecycleLogger {
}
