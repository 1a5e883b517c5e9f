package unnamed;

public final class ResumeStateTracker extends LifecycleLogger {
}
