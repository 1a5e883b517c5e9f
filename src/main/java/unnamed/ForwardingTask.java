/*
 * Copies the actor model's tiles into a new TileLayer and posts a TileUpdate to the main activity.
 * The update carries both the copy and this task.
 */
package unnamed;

public final class ForwardingTask implements Runnable {
    public final ActorView actor;

    public ForwardingTask(ActorView actor) {
        this.actor = actor;
    }

    @Override
    public final void run() {
        TileLayer tiles;
        try {
            tiles = new TileLayer(this.actor.model.getTiles());
        } catch (CloneNotSupportedException e) {
            throw new LuaScriptException(e);
        }
        ClientMain.activity.post(new TileUpdate(this, tiles));
    }

    public ActorView layer;
}
