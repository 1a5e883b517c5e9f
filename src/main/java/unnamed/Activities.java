package unnamed;

public final class Activities extends LifecycleLogger {
}
