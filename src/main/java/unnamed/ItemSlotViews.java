package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of item slots: labels, icons and the slot ids shown. */
public final class ItemSlotViews {
    public TextView[] labels = new TextView[0];
    public ImageView[] icons = new ImageView[0];
    public int[] slotIds = new int[0];
}
