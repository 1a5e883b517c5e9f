package unnamed;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** One of the three character places of the old select screen: its image button, deletion date and frame. */
public final class CharacterSlot {
    public final Button imageButton;
    public final TextView dateView;
    public final RelativeLayout slotView;
    public FrameAnimationState state;

    public CharacterSlot(Button imageButton, TextView dateView, RelativeLayout slotView) {
        this.imageButton = imageButton;
        this.dateView = dateView;
        this.slotView = slotView;
    }
}
