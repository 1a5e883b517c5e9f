/*
 * Plain data record for a move, holding from and to times, indices, sizes and bounds, a mode and a
 * queue. The four Size values are created with each instance, so they start non-null.
 */
package unnamed;

public final class MoveCommand {
    public long fromTime;
    public long toTime;
    public byte mode;
    public int fromIndex;
    public int toIndex;
    public IndexQueue queue;
    public Size fromSize = new Size();
    public Size toSize = new Size();
    public Size fromBounds = new Size();
    public Size toBounds = new Size();

    public long elapsed;
    public android.graphics.Point end = new android.graphics.Point();
    public long endTick;
    public android.graphics.Point pos = new android.graphics.Point();
    public android.graphics.Point savedOrigin = new android.graphics.Point();
    public int speed;
    public android.graphics.Point start = new android.graphics.Point();
    public long startTick;
}
