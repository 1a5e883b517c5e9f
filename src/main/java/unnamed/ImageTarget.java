package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

/** Where a loaded image goes: its view, the size to scale it to, and the bitmap shown. */
public final class ImageTarget {
    public ImageView imageView;
    public Point size = new Point();
    public Bitmap bitmap;
}
