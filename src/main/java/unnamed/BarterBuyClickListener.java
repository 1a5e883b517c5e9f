package unnamed;

import android.view.View;

/** A barter item's buy button: mode 0 puts the amount asked in the cart. */
public final class BarterBuyClickListener implements View.OnClickListener {
    public final BarterItemViewHolder holder;
    public final BarterItem item;
    public final int mode;

    public BarterBuyClickListener(BarterItemViewHolder holder, BarterItem item, int mode) {
        this.holder = holder;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        new ItemClickListener6(holder, item, mode).onClick(view);
    }
}
