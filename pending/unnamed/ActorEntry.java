package unnamed;

/** Holds the view the camera follows (the player's). */
public final class ActorEntry {
    public ActorView actor;
}
