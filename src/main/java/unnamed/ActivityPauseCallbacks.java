package unnamed;

public final class ActivityPauseCallbacks extends LifecycleLogger {
}
