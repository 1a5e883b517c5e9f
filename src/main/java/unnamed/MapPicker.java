package unnamed;

import android.graphics.Point;

/** Picks the ground cell a tap lands on: hit and hitPoint tell the last pick; selected is the unit picked, if any. */
public final class MapPicker {
    public boolean hit;
    public final Point hitPoint = new Point();
    public BaseSprite selected;

    /** Whether the cell can be walked to; if so it becomes the hit point. */
    public boolean pick(GroundMap ground, Point cell) {
        hit = ground.gat != null && ByteUtils.isWalkable(ground.gat, cell.x, cell.y);
        if (hit) hitPoint.set(cell.x, cell.y);
        return hit;
    }
}
