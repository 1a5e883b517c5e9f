package unnamed;

/** Hears a player being started and stopped. */
public abstract class PlayerCallbackBase {
    public abstract void onPlay();

    public abstract void onStop();
}
