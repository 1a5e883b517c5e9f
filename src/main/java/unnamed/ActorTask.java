package unnamed;

/** Selects a unit of the map screen by id (on the task queue). */
public final class ActorTask implements Runnable {
    public final MapScreen screen;
    public final int actorId;

    public ActorTask(MapScreen screen, int actorId) {
        this.screen = screen;
        this.actorId = actorId;
    }

    @Override
    public void run() {
        ActorView actor = screen.actors.get(actorId);
        if (actor != null && ClientMain.mapController != null) ClientMain.mapController.selectActor(actor, false);
    }
}
