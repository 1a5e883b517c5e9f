package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Drags a HUD view with the finger; the mode says which axes move (1 x, 2 y, 3 both). */
public final class DragListener implements View.OnTouchListener {
    public final GameHud hud;
    public final int mode;
    public float downX, downY, startX, startY;

    public DragListener(GameHud hud, int mode) {
        this.hud = hud;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = view.getX();
                startY = view.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if ((mode & 1) != 0) {
                    view.setX(startX + event.getRawX() - downX);
                }
                if ((mode & 2) != 0) {
                    view.setY(startY + event.getRawY() - downY);
                }
                return true;
            default:
                return false;
        }
    }
}
