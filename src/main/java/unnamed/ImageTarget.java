package unnamed;

import android.graphics.Point;
import android.widget.ImageView;

/** Where a loaded image goes: its view and the size to scale it to. */
public final class ImageTarget {
    public ImageView imageView;
    public Point size = new Point();
}
