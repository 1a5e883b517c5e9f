package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** The HUD's minimap: the map's picture. */
public final class MinimapView extends ImageView {
    public MinimapView(Context context) {
        super(context);
    }

    public final void setMap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
