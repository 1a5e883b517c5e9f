package unnamed;

import android.widget.TextView;

/**
 * Keeps the profile window (the HUD's profile button) in step with the player's scene state: each apply method is
 * told which part changed (0xB0 5/6 HP, 7/8 SP, 20 zeny, ...) and shows it there.
 */
public final class SessionHandler {
    public final ProfileActivity profile = new ProfileActivity();
    public final TextView titleView = profile.nameText;
    public SceneState state;
    public int index;
    public int status20;
    public boolean running;
    public String marker;

    public final void bind(SceneState state) {
        this.state = state;
    }

    public final void start() {
        running = true;
    }

    public final void pause() {
        running = false;
    }

    public final void applyIndex(int index) {
        this.index = index;
        profile.updateZeny(index);
    }

    /** The zeny (0xB0/0xB1 20): the profile, and the deal windows (the shop, another's buying store), show what is carried now. */
    public final void applyStatus20(int value) {
        this.status20 = value;
        profile.updateZeny(value);
        GameHud hud = ClientMain.activity.hud;
        hud.npcShop.updateLabels();
        hud.itemList.setZeny(value + hud.itemList.balance);
    }

    public final void applyColor(SceneState s) { profile.updateExp(s); }
    public final void applyDefault(SceneState s) { profile.updateWeight(s); }
    public final void applyExtra(SceneState s) { profile.updateJobLevel(s); }
    public final void applyIcon(SceneState s) { profile.updateSp(s); }
    public final void applyJobId(SceneState s) { profile.updateClass(s); }
    public final void applyJobLevel(SceneState s) { profile.updateJobLevel(s); }
    public final void applyLayout(SceneState s) { profile.updateJobExp(s); }
    public final void applyLevel(SceneState s) { profile.updateBaseLevel(s); }
    public final void applyOrder(SceneState s) { profile.updateWeight(s); }
    public final void applyPosition(SceneState s) { profile.updateSp(s); }
    public final void applyState(SceneState s) { profile.updateBaseLevel(s); }
    public final void applyStatus1(SceneState s) { profile.updateExp(s); }
    public final void applyStatus2(SceneState s) { profile.updateJobExp(s); }
    public final void applyStyle(SceneState s) { profile.updateClass(s); }
    public final void applyTarget(SceneState s) { profile.updateHp(s); }
    public final void applyText(SceneState s) { profile.updateHp(s); }
}
