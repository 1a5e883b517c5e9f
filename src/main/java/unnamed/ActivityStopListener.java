package unnamed;

public final class ActivityStopListener extends LifecycleLogger {
}
