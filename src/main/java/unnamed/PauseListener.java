package unnamed;

public final class PauseListener extends LifecycleLogger {
}
