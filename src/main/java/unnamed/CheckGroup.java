package unnamed;

import android.widget.CompoundButton;

/** A window with two pairs of exclusive check buttons: which of each pair is on (1 or 2). */
public abstract class CheckGroup extends TaskBase {
    public CompoundButton first, second;
    public int state = 1;
    public CompoundButton firstButton, secondButton;
    public int choice = 1;
}
