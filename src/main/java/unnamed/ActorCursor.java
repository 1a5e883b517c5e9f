package unnamed;

/** The marker shown under a selected unit; STAND and RUN are its two tracks (still, or while dragging). */
public final class ActorCursor extends PlaybackCursor {
    public static final int STAND = 0;
    public static final int RUN = 1;
    public final ActorView actor;

    public ActorCursor(ActorView actor) {
        super(actor.renderer);
        this.actor = actor;
    }
}
