/*
 * Gives a tile to a task's layer, marks the layer inactive, and records the tile in the registry
 * on ClientMain.world, keyed by the layer's cell id. Mob and NPC cells go into the mobs map and item
 * cells into the items map.
 */
package unnamed;

import java.util.HashMap;

public final class MapInsertTask implements Runnable {
    public final ForwardingTask task;
    public final TileLayer tile;

    public MapInsertTask(ForwardingTask forwardingTask, TileLayer tileLayer) {
        this.task = forwardingTask;
        this.tile = tileLayer;
    }

    @Override
    public final void run() {
        PlaybackCursor playbackCursor = this.task.layer;
        if (playbackCursor == null) {
            new ByteReader().read();
        } else {
            playbackCursor.setTile(this.tile);
            ActorView layer = this.task.layer;
            // Cleared before registration, so the layer becomes inactive even when its cell type
            // is not registered.
            layer.active = false;
            BaseSprite cell = layer.cell;

            // Cell id 722 stays out of the mobs map even when its type matches. Cells of any other
            // type go into neither map.
            if ((cell.type == UnitType.MOB || cell.type == UnitType.NPC) && cell.id != 722) {
                HashMap<Integer, TileLayer> mobs = ClientMain.world.registry.mobs;
                if (mobs == null) {
                    new PathHolder().setTrimPathStart(Float.intBitsToFloat(0xfffffffc));
                    return;
                }
                // HashMap.put replaces any tile already stored for the same id, so the latest
                // task's tile wins.
                mobs.put(Integer.valueOf(cell.id), this.tile);
            } else if (cell.type == UnitType.ITEM) {
                HashMap<Integer, TileLayer> items = ClientMain.world.registry.items;
                if (items == null) {
                    new Ticker().stop();
                    return;
                }
                items.put(Integer.valueOf(cell.id), this.tile);
            }
        }
    }
}
