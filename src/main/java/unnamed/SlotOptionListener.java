package unnamed;

import android.view.View;

/** A character place of the old select screen tapped: it becomes the selected one. */
public final class SlotOptionListener implements View.OnClickListener {
    public final CharacterSelectScreen screen;
    public final int index;
    public final FrameAnimationState state;

    public SlotOptionListener(CharacterSelectScreen screen, int index, FrameAnimationState state) {
        this.screen = screen;
        this.index = index;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        screen.selectedIndex = index;
        screen.refreshSlots();
    }
}
