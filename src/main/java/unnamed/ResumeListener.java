package unnamed;

public final class ResumeListener extends LifecycleLogger {
}
