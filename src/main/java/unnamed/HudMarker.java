package unnamed;

import android.graphics.Point;
import android.widget.RelativeLayout;

/** A HUD view pinned over a map place (cell and vertical offset), with its size. */
public final class HudMarker {
    public Placement placement;
    public Point size = new Point();
    public RelativeLayout view;
}
