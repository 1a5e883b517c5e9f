package unnamed;

public final class LifecycleMonitor extends LifecycleLogger {
}
