package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Touches on a HUD panel's window stay in it (they do not reach the map below). */
public final class PanelTouchListener implements View.OnTouchListener {
    public final RefiningPanel panel;
    public final int mode;

    public PanelTouchListener(RefiningPanel panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
