package unnamed;

public final class LifecycleCallbacks extends LifecycleLogger {
}
