package unnamed;

/** Gives an actor its newly built tile layer (posted to the UI thread by ForwardingTask). */
public final class TileUpdate implements Runnable {
    public final ForwardingTask task;
    public final TileLayer tiles;

    public TileUpdate(ForwardingTask task, TileLayer tiles) {
        this.task = task;
        this.tiles = tiles;
    }

    @Override
    public void run() {
        task.actor.setLayer(tiles);
    }
}
