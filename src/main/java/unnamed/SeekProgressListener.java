/*
 * Mirrors a seek bar's position into the holder's label, shown two higher than the bar's progress;
 * touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final SliderHolder holder;
    public SeekProgressListener(SliderHolder holder) { this.holder = holder; }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 displays 2, and progress 8 displays 10.
        String label = String.valueOf(progress + 2);
        TextView visualizer = holder.label;
        // The update is skipped while the holder has no label.
        if (visualizer != null) {
            visualizer.setText(label);
        }
    }
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
