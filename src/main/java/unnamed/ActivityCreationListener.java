package unnamed;

public final class ActivityCreationListener extends LifecycleLogger {
}
