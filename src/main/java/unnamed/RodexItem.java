package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The item slots of the letter being written: the items, their inventory indexes, icons and amounts. */
public final class RodexItem {
    public EntryWrapper[] items = new EntryWrapper[5];
    public int[] slots = new int[5];
    public ImageView[] icons = new ImageView[5];
    public TextView[] amountLabels = new TextView[5];

    /** Shares the letter window's item places (attachments, inventory indexes, icons, amounts). */
    public final void bind(LetterWriteActivity window) {
        items = window.attachments;
        slots = window.itemIds;
        icons = window.itemIcons;
        amountLabels = window.itemLabels;
    }

    /** The letter's weight once an item is put in (0x0A05), shown by the letter. */
    public final void select(short weight) {
        ClientMain.activity.hud.letterWrite.updateWeight(weight);
    }

    /** Shows each slot's amount. */
    public final void refresh() {
        for (int i = 0; i < items.length; i++) {
            if (amountLabels[i] != null) {
                amountLabels[i].setText(items[i] == null ? "" : String.valueOf(items[i].count));
            }
        }
    }
}
