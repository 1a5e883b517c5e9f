package unnamed;

/** Holds the view the camera follows (the player's). */
public final class ActorEntry {
    public ActorView actor;
    public BoardScreen selfActor;

    /** Follows the player's view. */
    public void follow(BoardScreen view) {
        actor = selfActor = view;
    }

    /** Turns the followed view (the player's) on or off when it is the given unit's. */
    public void setActive(int id, boolean active) {
        if (actor != null && actor.sprite != null && actor.sprite.id == id) actor.active = active;
    }
}
