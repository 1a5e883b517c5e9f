package unnamed;

public final class ActivityDestroyListener extends LifecycleLogger {
}
