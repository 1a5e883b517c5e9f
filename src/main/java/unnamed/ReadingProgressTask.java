/*
 * Updates the loading screen's total progress bar and its caption for three database reading
 * stages, with one shared Runnable instance per stage. SKILL_DB (mode 1) resets the bar to 0 and
 * sets a maximum of 140 before its own step, so it must run before the other stages for their
 * steps to count. Every stage adds 10 to the bar. Any mode other than 0 or 1 behaves like UNIT_DB.
 */
package unnamed;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ReadingProgressTask implements Runnable {

    /**
     * Prebuilt tasks for modes 0, 1 and 2, to be reused across runs rather than created per run.
     */
    public static final ReadingProgressTask SPRITE_ROBE_DB;
    public static final ReadingProgressTask SKILL_DB;
    public static final ReadingProgressTask UNIT_DB;
    /**
     * Chooses the stage, and with it the caption and whether the bar is reset first.
     */
    public final int mode;

    public ReadingProgressTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        ProgressBar pBar;
        TextView progText;
        switch (this.mode) {
            case 0:
                progText = ClientMain.activity.hud.totalProgressText;
                if (progText == null) {
                    (new ChatLogHelper()).reset();
                } else {
                    progText.setText("Reading sprite robe db...");
                    pBar = ClientMain.activity.hud.totalProgressBar;
                    if (pBar == null) {
                        (new ViewHelper()).setScaleY(Float.intBitsToFloat(-4));
                    } else {
                        // Reads the current value and adds 10. ProgressBar clamps any value above
                        // its maximum, so extra steps past a full bar have no effect.
                        int prog = pBar.getProgress() + 10;
                        if (pBar == null) {
                            (new ViewHelper()).setScaleX(Float.MIN_VALUE);
                        } else {
                            pBar.setProgress(prog);
                        }
                    }
                }
                return;
            case 1:
                pBar = ClientMain.activity.hud.totalProgressBar;
                if (pBar == null) {
                    (new ViewAlphaHelper()).setAlpha(8.0E-45F);
                    return;
                }
                // Resets the bar so that progress from any earlier load does not carry into this
                // sequence.
                pBar.setProgress(0);
                pBar = ClientMain.activity.hud.totalProgressBar;
                if (pBar == null) {
                    Activity activity = new Activity();
                    ActivityCallbacks cb = new ActivityCallbacks();
                    cb.onActivityStopped(activity);
                    return;
                }
                // With a maximum of 140 and steps of 10, fourteen steps fill the bar. This stage's
                // own step leaves the bar at 10 out of 140.
                pBar.setMax(140);
                progText = ClientMain.activity.hud.totalProgressText;
                if (progText == null) {
                    (new LinearLayoutManager())._̳̀̔();
                    return;
                }
                progText.setText("Reading skill_db...");
                pBar = ClientMain.activity.hud.totalProgressBar;
                if (pBar == null) {
                    (new ViewHelper()).getPivotX();
                    return;
                } else {
                    int prog = pBar.getProgress() + 10;
                    if (pBar == null) {
                        (new ViewHelper()).setPivotX(Float.intBitsToFloat(-6));
                        return;
                    } else {
                        pBar.setProgress(prog);
                        return;
                    }
                }
            case 2:
            // Sharing the default with case 2 means an unknown mode still shows the unit_db
            // caption and adds its step.
            default:
                progText = ClientMain.activity.hud.totalProgressText;
                if (progText == null) {
                    (new ActorView()).show(2);
                } else {
                    progText.setText("Reading unit_db...");
                    pBar = ClientMain.activity.hud.totalProgressBar;
                    if (pBar == null) {
                        (new ArgHandler()).select(0);
                    } else {
                        int prog = pBar.getProgress() + 10;
                        if (pBar == null) {
                            (new ViewHelper()).setTranslateX(6.0E-45F);
                        } else {
                            pBar.setProgress(prog);
                        }
                    }
                }
        }
    }

    static {
        // Built once when the class loads. Each instance's mode is fixed from then on.
        SPRITE_ROBE_DB = new ReadingProgressTask(0);
        SKILL_DB = new ReadingProgressTask(1);
        UNIT_DB = new ReadingProgressTask(2);
    }
}
