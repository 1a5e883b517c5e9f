package unnamed;

public final class ActivityStateCallbacks extends LifecycleLogger {
}
