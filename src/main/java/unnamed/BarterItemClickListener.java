package unnamed;

import android.view.View;

/** A tap on a barter item's row. */
public final class BarterItemClickListener implements View.OnClickListener {
    public final BarterItemViewHolder holder;
    public final int mode;

    public BarterItemClickListener(BarterItemViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        new ItemClickListener6(holder, holder.item, mode).onClick(view);
    }
}
