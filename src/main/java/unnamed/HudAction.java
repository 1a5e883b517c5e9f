package unnamed;

import android.util.Log;

/** Runs one of the HUD actions (by number) on the main thread. */
public final class HudAction implements Runnable {
    public final GameHud hud;
    public final int action;

    public HudAction(GameHud hud, int action) {
        this.hud = hud;
        this.action = action;
    }

    @Override
    public final void run() {
        Log.i("HudAction", "action " + action);
    }
}
