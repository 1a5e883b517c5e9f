package unnamed;

public final class ScreenTracker extends LifecycleLogger {
}
