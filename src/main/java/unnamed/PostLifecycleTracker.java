package unnamed;

public final class PostLifecycleTracker extends LifecycleLogger {
}
