package unnamed;

import android.view.MotionEvent;

/** Turns touches on the map into taps on the map controller (a press longer than 400 ms is a long press). */
public final class GestureListener implements TouchListener {
    public final MapController controller;
    public long downTime;

    public GestureListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(MotionEvent motion) {
        if (motion.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downTime = motion.getEventTime();
        } else if (motion.getActionMasked() == MotionEvent.ACTION_UP) {
            controller.onTouch(motion.getX(), motion.getY(), motion.getEventTime() - downTime > 400);
        }
        return true;
    }

    @Override
    public void onTouchMove(MotionEvent motion) {
    }

    @Override
    public void reset() {
        downTime = 0;
    }
}
