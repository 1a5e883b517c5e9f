/*
 * Runnable that applies one progress update to the HUD in a fixed order: title text, top bar
 * progress, a reset of the main bar, then subtitle text with main bar progress. The values are
 * captured at construction and applied when run. A null text or subText, or a progress of -1,
 * leaves that part unchanged. If a view it needs is null, run stops there and skips every later
 * step.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ProgressUpdater implements Runnable {
    public final String text;
    public final GameHud hud;
    public final int progress;
    public final int resetValue;
    public final String subText;
    public final int subProgress;

    public ProgressUpdater(String text, GameHud hud, int progress, int resetValue, String subText, int subProgress) {
        this.text = text;
        this.hud = hud;
        this.progress = progress;
        this.resetValue = resetValue;
        this.subText = subText;
        this.subProgress = subProgress;
    }

    @Override
    public final void run() {
        String text = this.text;
        GameHud hud = this.hud;
        int progress = this.progress;
        int resetValue = this.resetValue;
        String subText = this.subText;
        int subProgress = this.subProgress;
        if (text != null) {
            TextView titleView = hud.titleView;
            if (titleView == null) {
                new AndroidDispatcherFactory().getLoadPriority();
                return;
            }
            titleView.setText(text);
        }

        // -1 means no top bar update; for example, a progress of 40 sets the top bar to 40.
        if (progress != -1) {
            ProgressBar progressBar = hud.progressBarTop;
            if (progressBar == null) {
                new ViewHelper().getTranslateX();
                return;
            }
            progressBar.setProgress(progress);
        }

        ProgressBar progressBar = hud.progressBar;
        if (progressBar == null) {
            new ViewHelper().setScaleY(1e-44F);
            return;
        }
        // The reset depends on neither text nor subText: whenever the main bar already equals
        // resetValue, it goes to 0. For example, with resetValue 100 and the bar at 100, it
        // becomes 0.
        if (progressBar.getProgress() == resetValue) {
            progressBar = hud.progressBar;
            if (progressBar == null) {
                new ErrorReporter().update();
                return;
            }
            progressBar.setProgress(0);
        }

        // subText also gates the subProgress update, so with a null subText the main bar only gets
        // the reset check.
        if (subText != null) {
            TextView subTitleView = hud.subTitleView;
            if (subTitleView == null) {
                new ViewAlphaHelper().getRootAlpha();
                return;
            }
            subTitleView.setText(subText);

            View view = hud.progressBar;
            if (view == null) {
                new ErrorReporter().recalculate();
                return;
            }
            // Only GONE triggers this, not INVISIBLE, and then both the main bar and the subtitle
            // are made VISIBLE.
            if (view.getVisibility() == View.GONE) {
                view = hud.progressBar;
                if (view == null) {
                    new ContextHelper().getChangingConfigurations();
                    return;
                }
                view.setVisibility(View.VISIBLE);
                view = hud.subTitleView;
                if (view == null) {
                    new ViewHelper().setPivotY(Float.intBitsToFloat(0xfffffffd));
                    return;
                }
                view.setVisibility(View.VISIBLE);
            }

            // subProgress is set after the reset, so when the reset fired, the bar ends at
            // subProgress rather than 0.
            progressBar = hud.progressBar;
            if (progressBar == null) {
                new LayoutHelper().reportMissing();
            } else {
                progressBar.setProgress(subProgress);
            }
        }
    }
}
