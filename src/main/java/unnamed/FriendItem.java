package unnamed;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

/** A row of the friend list: the friend (cell) and the row's views. */
public final class FriendItem {
    public final Cell cell;
    public RelativeLayout root;
    public RadioButton radioButton;

    public FriendItem(Cell cell) {
        this.cell = cell;
    }
}
