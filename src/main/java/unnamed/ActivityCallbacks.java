package unnamed;

public final class ActivityCallbacks extends LifecycleLogger {
}
