package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** The HUD's gesture button: its view and its pictures. */
public final class AlternateGestureDetector {
    public ImageView view;
    public Bitmap[] bitmaps = new Bitmap[2];

    public final ImageView getView() {
        return view;
    }
}
