package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * A choice of the old creation dialog between two buttons: 0 male, 1 female, 2 human, 3 doram. The button
 * pressed is selected, the other not, and the preview is drawn again.
 */
public final class GenderClickListener implements View.OnClickListener {
    public final CharacterSelectScreen screen;
    public final View chosen;
    public final View other;
    public final ImageView preview;
    public final int which;

    public GenderClickListener(CharacterSelectScreen screen, View chosen, View other, ImageView preview, int which) {
        this.screen = screen;
        this.chosen = chosen;
        this.other = other;
        this.preview = preview;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        chosen.setSelected(true);
        other.setSelected(false);
        if (which >= 2) {
            screen.selectedJob = which == 3 ? CreateClickListener.DORAM_JOB : 0;
        } else {
            screen.selectedLook = which;
        }
        screen.loadCharacterImage(preview, screen.selectedJob, screen.selectedLook, screen.selectedColor, 0, screen.selected);
    }
}
