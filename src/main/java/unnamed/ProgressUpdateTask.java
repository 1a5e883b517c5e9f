/*
 * Runnable posted to update the loading HUD, chosen by kind. Kinds 0 to 3 set the status text;
 * kind 3 also hides a visible loading panel and its icon and sets the progress bar maximum to
 * 1000. Kind 4 hides the footer. Kind 5 fills the focused state icon's description with the
 * remaining cooldown time and reposts itself until the cooldown ends. Any other kind changes
 * nothing on screen.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Objects;
import java.util.TreeMap;

public final class ProgressUpdateTask implements Runnable {
    public final GameHud hud;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                TextView textView = hud.statusText;
                textView.setText("Repacking resources");
            }
            case 1 -> {
                TextView textView = hud.statusText;
                textView.setText("Initializing file system");
            }
            case 2 -> {
                TextView textView = hud.statusText;
                textView.setText("Starting resource caching");
            }
            case 3 -> {
                if (hud.loadingPanel != null && hud.loadingPanel.getVisibility() == View.VISIBLE) {
                    hud.loadingPanel.setVisibility(View.GONE);
                    hud.loadingIcon.setVisibility(View.GONE);
                }
                ProgressBar bar = hud.progressBar;
                bar.setMax(1000);
                TextView textView = hud.statusText;
                textView.setText("Reading GRF files");
            }
            case 4 -> {
                View view = hud.footer;
                view.setVisibility(View.GONE);
            }
            case 5 -> {
                TreeMap<Integer, TextView> labels = GameHud.descLabels;
                Objects.requireNonNull(hud);
                StateIconRegistry widgets = ClientMain.data.tables.stateIcons;
                // Returns quietly when the focused id has no registry entry, or when its stage has
                // no label.
                DataBundle data = widgets.entries.get(GameHud.focusId);

                if (data == null) {
                    return;
                }

                final int stage = data.stage;
                TextView label = labels.get(stage);

                if (label == null) {
                    return;
                }

                // infos is indexed from stage 1, so stage 1 reads infos[0].
                String message = data.infos[data.stage - 1].desc;
                // Remaining milliseconds, clamped to zero once the cooldown has passed.
                long diff = GameHud.cooldownEnd - System.currentTimeMillis();

                if (diff < 0) {
                    diff = 0;
                }

                StringBuilder builder = new StringBuilder();
                String prefix;
                // Seconds part only. For example, diff 125000 gives 5 here and 2 minutes below,
                // producing "2 <msg 1808> 5 <msg 1809>".
                long seconds = diff / 1000 % 60;
                builder.append(seconds);
                builder.append(" ");
                prefix = ClientMain.data.tables.messages.getMessage(1809);
                builder.append(prefix);
                prefix = builder.toString();

                // Minutes are put in front only when at least one full minute remains.
                if (diff >= 60 * 1000) {
                    builder = new StringBuilder();
                    long minutes = diff / (60 * 1000);
                    builder.append(minutes);
                    builder.append(" ");
                    String unit = ClientMain.data.tables.messages.getMessage(1808);
                    builder.append(unit);
                    builder.append(" ");
                    builder.append(prefix);
                    prefix = builder.toString();
                }

                // Every %s in the description is replaced by the time text.
                message = message.replace("%s", prefix);
                label.setText(message);

                if (diff > 0) {
                    // The delay reaches the next whole-second boundary of the remaining time, so
                    // the label ticks once per second. For example, diff 2300 waits 300 ms and
                    // diff 2000 waits 1000 ms.
                    long delay = ((diff - 1) % 1000) + 1;
                    // A fresh task is posted each tick. Posting stops once diff is 0, after the
                    // label has shown zero seconds.
                    ClientMain.activity.postDelayed(new ProgressUpdateTask(hud, 5), delay);
                }
            }
            default -> {
                TreeMap<Integer, TextView> labels = GameHud.descLabels;
                Objects.requireNonNull(hud);
            }
        }
    }

    public ProgressUpdateTask(GameHud hud, int kind) {
        this.kind = kind;
        this.hud = hud;
    }

}
