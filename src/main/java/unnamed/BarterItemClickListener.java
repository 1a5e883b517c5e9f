package unnamed;

import android.view.View;

/** A tap on a barter item's icon (mode 1): the good's description, as an item link shows it (ClickableLinkSpan). */
public final class BarterItemClickListener implements View.OnClickListener {
    public final BarterItemViewHolder holder;
    public final int mode;

    public BarterItemClickListener(BarterItemViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Dispatcher dispatcher = ClientMain.activity.hud.dispatcher;
        dispatcher.dispatch(new EntryWrapper(holder.item.itemIndex, 1));
        dispatcher.refresh();
    }
}
