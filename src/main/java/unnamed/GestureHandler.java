package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Gestures on the game view: a double tap drops the selected skill, else the locked target. */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final GameHud hud;

    public GestureHandler(GameHud hud) {
        this.hud = hud;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (hud.selectedSkill != null) {
            hud.clearSelectedSkill();
            return true;
        }
        GameWorld world = ClientMain.world;
        if (world != null && world.target != null && world.targetLocked) {
            world.releaseTarget(world.target, true);
            return true;
        }
        return false;
    }
}
