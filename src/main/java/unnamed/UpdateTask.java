package unnamed;

/** Redraws the character select screen of the HUD (run on the activity's thread). */
public final class UpdateTask implements Runnable {
    @Override
    public final void run() {
        CharSelectPager pager = ClientMain.activity.hud.charSelect;
        if (pager != null) {
            pager.refreshPages();
        }
    }

    public final void execute() {
        ClientMain.activity.post(this);
    }
}
