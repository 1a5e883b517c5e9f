/*
 * Handles a click on one of a character selection screen's two toggle buttons. It stores a new
 * state on the screen, makes its own button selected and the other unselected, then asks the
 * screen to redraw the preview image. The screen's fields are read only after the state is
 * written, so apply receives the new state together with the screen's current values.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public final class SelectionClickListener implements View.OnClickListener {

    // 0 selects the second option, any other value the first
    public final int mode;
    public final CharacterSelectScreen screen;
    public final Button selectButton;
    public final Button deselectButton;
    public final ImageView image;

    /**
     * Only references are stored here, and nothing is read from the screen until a click, so apply
     * gets the screen's values as they are at click time.
     */
    public SelectionClickListener(CharacterSelectScreen screen, Button selectButton, Button deselectButton, ImageView image, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.selectButton = selectButton;
        this.deselectButton = deselectButton;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    CharacterSelectScreen target = screen;
                    View selected = selectButton;
                    View deselected = deselectButton;
                    ImageView preview = image;
                    // Mode 0 writes state 2 before the screen's fields are copied, so the state
                    // argument passed to apply below is always 2 on this path.
                    target.state = 2;
                    if (selected == null) {
                        int[] states = new int[5];
                        new StateDrawable().onStateChange(states);
                        return;
                    }
                    // Selection is exclusive: this listener's own button becomes selected and the
                    // other is cleared before the preview is redrawn.
                    selected.setSelected(true);
                    if (deselected == null) {
                        new VectorFullPath().setStrokeWidth(8e-45F);
                        return;
                    }
                    deselected.setSelected(false);
                    int baseValue = target.baseValue;
                    int state = target.state;
                    // The value comes from the shared ResultMapper table at the screen's
                    // characterIndex; an index outside the table throws
                    // ArrayIndexOutOfBoundsException before apply runs.
                    int value = ResultMapper.getValues()[target.characterIndex];
                    int x = target.x;
                    int y = target.y;
                    if (target == null) {
                        new IdleTask().execute();
                        return;
                    }
                    target.apply(preview, baseValue, state, value, x, y);
                    return;
                }
            default:
                {
                    CharacterSelectScreen target = screen;
                    View selected = selectButton;
                    View deselected = deselectButton;
                    ImageView preview = image;
                    // Any mode other than 0 writes state 1 and then follows the same steps as mode
                    // 0, so apply receives 1 as its state argument.
                    target.state = 1;
                    if (selected == null) {
                        new UpdateTask().execute();
                        return;
                    }
                    selected.setSelected(true);
                    if (deselected == null) {
                        new CounterState().setCount(3);
                        return;
                    }
                    deselected.setSelected(false);
                    int baseValue = target.baseValue;
                    int state = target.state;
                    int value = ResultMapper.getValues()[target.characterIndex];
                    int x = target.x;
                    int y = target.y;
                    if (target == null) {
                        new VectorFullPath().setStrokeWidth(Float.intBitsToFloat(0xfffffff8));
                        return;
                    }
                    target.apply(preview, baseValue, state, value, x, y);
                    return;
                }
        }
    }
}
