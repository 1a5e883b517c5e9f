package unnamed;

public final class LifecycleRecorder extends LifecycleLogger {
}
