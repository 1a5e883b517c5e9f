package unnamed;

import android.view.View;

/**
 * A view whose touches are forwarded (to a popup) once a drag starts on it.
 */
public class TouchHolder {
    public final View view;

    public TouchHolder(View view) {
        this.view = view;
    }
}
