package unnamed;

/** A tick of the game loop handed to the activity, stamped with its time. */
public final class GameEvent {
    public final long time = System.currentTimeMillis();
}
