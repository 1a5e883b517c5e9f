package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Touches on the HUD layer: a touch outside the open status descriptions closes them. */
public final class HudTouchHandler implements View.OnTouchListener {
    public final GameHud hud;

    public HudTouchHandler(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return GameHud.clearDescLabels();
        }
        return false;
    }
}
