package unnamed;

public final class LifecycleHelper extends LifecycleLogger {
}
