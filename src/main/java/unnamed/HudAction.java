package unnamed;

/**
 * A HUD step run on the main thread; 6 (the map server accepted the character): the select screen's message goes and the
 * loading screen the map load fills shows.
 */
public final class HudAction implements Runnable {
    public final GameHud hud;
    public final int action;

    public HudAction(GameHud hud, int action) {
        this.hud = hud;
        this.action = action;
    }

    @Override
    public final void run() {
        if (hud.charSelect != null) {
            hud.charSelect.dismissDialog();
        }
        new StateTask(new boolean[1], 10).run();
    }
}
