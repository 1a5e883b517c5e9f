package unnamed;

public final class ActivityHelper extends LifecycleLogger {
}
