package unnamed;

/** A HUD step run on the main thread; 6 (the map server accepted the character) shows the loading screen the map load fills. */
public final class HudAction implements Runnable {
    public final GameHud hud;
    public final int action;

    public HudAction(GameHud hud, int action) {
        this.hud = hud;
        this.action = action;
    }

    @Override
    public final void run() {
        new StateTask(new boolean[1], 10).run();
    }
}
